package com.allero.network.ianaenterprisenumbers;

import java.util.ArrayList;

/**
 * Shows the one enterprise number given as "oidDetail".
 */
public class EnterpriseDetail extends EnterpriseBrowse
{
    @Override
    ArrayList getItems()
    {
        ArrayList items = new ArrayList();
        items.add(getIntent().getSerializableExtra("oidDetail"));
        return items;
    }
}
