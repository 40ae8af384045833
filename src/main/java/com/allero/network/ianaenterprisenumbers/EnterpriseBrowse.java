/*
 * Shows enterprise numbers in a ListView built in code and fed to an EnterpriseAdapter by
 * getItems, which EnterpriseDetail overrides to show a single entry.
 */
package com.allero.network.ianaenterprisenumbers;

import R.EnterpriseAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the enterprise numbers given as "oidDetail", or all of them when none are given.
 */
public class EnterpriseBrowse extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new EnterpriseAdapter(this, getItems()));
        setContentView(listView);
    }

    ArrayList getItems()
    {
        // An extra that is not an ArrayList would throw ClassCastException here.
        ArrayList items = (ArrayList) getIntent().getSerializableExtra("oidDetail");

        if (items == null)
        {
            items = new EnterpriseNumbers(this).getFullList();
        }

        // Never returns null: falls back to an empty list if getFullList gives none.
        return items != null ? items : new ArrayList();
    }
}
