/*
 * Exposes two string resource ids, fixed once in a static initializer from the R.string table.
 */
package com.allero.utils;

import com.allero.network.ianaenterprisenumbers.R;

public abstract class ResourceIds  {
    public static final int noLabelId;
    public static final int yesLabelId;

    static{

        noLabelId = R.string.app_name;
        yesLabelId = R.string.labelNetComputersName;
    }
}
