package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class JsonUtils extends BaseCommand {

    public static int compareStrings(List<Object> list) {
        return Properties.compare(
                BaseCommand.getArgument(list, 0, String.class),
                BaseCommand.getArgument(list, 1, String.class));
    }

    public static String formatString(List<Object> arguments) {
        String text = BaseCommand.getArgument(arguments, 0, String.class);
        boolean flag = true;
        if (arguments.size() > 2) {
            flag = BaseCommand.getArgument(arguments, 2, Boolean.class).booleanValue();
        }
        Object param = arguments.get(1);
        if (param instanceof String) {
            return Properties.formatWithString(text,
                    BaseCommand.getArgument(arguments, 1, String.class),
                    flag);
        }
        return Properties.formatWithArray(text,
                new JSONArray(BaseCommand.getArgument(arguments, 1, List.class)),
                flag);
    }

    public static List<String> splitValues(List<Object> arguments) {
        String text = BaseCommand.getArgument(arguments, 0, String.class);
        Object param = arguments.get(1);
        if (param instanceof String) {
            return Properties.splitByString(text,
                    BaseCommand.getArgument(arguments, 1, String.class));
        }
        return Properties.splitByArray(text,
                new JSONArray(BaseCommand.getArgument(arguments, 1, List.class)));
    }

    public static List<String> queryList(List<Object> arguments) {
        Object key = BaseCommand.getArgument(arguments, 0, Object.class);
        List properties = BaseCommand.getArgument(arguments, 1, List.class);
        int pathLength = BaseCommand.getArgument(arguments, 2, Integer.class).intValue();
        Reflector reflector = Reflector.getInstance();
        ObjectPool pool = reflector.getCache();
        return pool.query(key, properties, pathLength);
    }
}
