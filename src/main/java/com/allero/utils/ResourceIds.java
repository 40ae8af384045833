package com.allero.utils;

import com.allero.network.ianaenterprisenumbers.R;

public abstract class ResourceIds  {
    public static final int firstStringId;
    public static final int secondStringId;

    static{

        firstStringId = R.string.app_name;
        secondStringId = R.string.labelNetComputersName;
    }
}
