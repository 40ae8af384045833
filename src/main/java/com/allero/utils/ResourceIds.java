package com.allero.utils;

public abstract class ResourceIds  {
    public static final int firstStringId;
    public static final int secondStringId;

    static{

        firstStringId = R.string.app_name;
        secondStringId = R.string.labelNetComputersName;
    }
}
