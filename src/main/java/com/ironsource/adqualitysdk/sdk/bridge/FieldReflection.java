/*
 * Exposes field lookups to bridge callers by unpacking positional arguments and handing them to
 * the FieldFinder held by the Reflector singleton. Searches can go by FieldSpec, by field type or
 * by name, or can list the fields of an instance's class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldReflection extends BridgeFunction {
  public static Field getFieldByHandle(List<Object> args)
  {
    Class<?> source_type= BridgeFunction.getArg(args, 0, Class.class);
    FieldSpec spec= BridgeFunction.getArg(args, 1, FieldSpec.class);

    return  Reflector.getInstance().getFieldFinder().findField(source_type,spec);
  }

  public static Field getField(List<Object> args)
  {
    // A Class first argument is searched directly: a Class second argument is used as the field
    // type, and anything else as a FieldSpec. Any other first argument is treated as an instance,
    // and its runtime class is searched by type.
    if(args.get(0) instanceof Class){
      Class<?> source_type=BridgeFunction.getArg(args, 0, Class.class);
      if(args.get(1) instanceof Class){
        Class<?> ctx_type=BridgeFunction.getArg(args, 1, Class.class);
        return   Reflector.getInstance().getFieldFinder().findFieldByType(source_type,ctx_type);
      }
      FieldSpec spec=  BridgeFunction.getArg(args, 1, FieldSpec.class);
      return   Reflector.getInstance().getFieldFinder().findField(source_type,spec);

    }
    Object instance= BridgeFunction.getArg(args, 0, Object.class);
    Class<?> ctx_type=BridgeFunction.getArg(args, 1, Class.class);

    return Reflector.getInstance().getFieldFinder().findFieldByType(instance.getClass(),ctx_type);

  }

  public static Field getFieldByName(List<Object> args)
  {
    Class<?> source_type=BridgeFunction.getArg(args, 0, Class.class);
    String field_name=BridgeFunction.getArg(args, 1, String.class);

    return   Reflector.getInstance().getFieldFinder().findFieldByTypeName(source_type,field_name);
  }

  public static List<Field> getFields(List<Object> args)
  {
    if (args.get(0) instanceof Class<?>){
      // A Class with no second argument falls through to the empty list at the end.
      if(args.size() >1){
        Class<?> sourceClass = BridgeFunction.getArg(args,0,Class.class);
        FieldSpec spec= BridgeFunction.getArg(args,1,FieldSpec.class);
        return Reflector.getInstance().getFieldFinder().listFields(sourceClass,spec);
      }
    } else {
      Object instance= BridgeFunction.getArg(args,0,Object.class);
      boolean recursive = false;

      // The recursive flag defaults to false when no second argument is given.
      if(args.size() > 1)
        recursive=  BridgeFunction.getArg(args,1,Boolean.class).booleanValue();

      Reflector.getInstance().getFieldFinder();
      Field[] report = FieldFinder.getAllFields(instance.getClass(), recursive, -1, null);

      // A null result from getAllFields becomes an empty list rather than null.
      if (report != null)
        return Arrays.asList(report);
    }

    return new ArrayList<Field>();

  }
  public static FieldSpec.Builder getFieldMeta()
  {
    Reflector.getInstance().getFieldFinder();
    return  FieldFinder.newBuilder();
  }
}
