/*
 * Launcher screen that lists forty numbered rows and opens the matching Dua screen when a row is
 * tapped.
 */
package com.garsatia.munajat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import c.b.c.h;

/**
 * The launcher: one row per screen, Dua1 .. Dua40; a tap opens that screen.
 */
public class MainActivity extends h {
  public static final int DUA_COUNT = 40;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String[] rows = new String[DUA_COUNT];
    for (int i = 0; i < DUA_COUNT; i++) {
      // Rows are numbered from 1, so index 0 is formatted with 1 through the dua_row string
      // resource.
      rows[i] = getString(R.string.dua_row, i + 1);
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The class is looked up by name at run time: position 0 opens Dua1 and position 39 opens
        // Dua40. A name with no declared activity makes startActivity throw.
        startActivity(new Intent().setClassName(MainActivity.this,
                "com.garsatia.munajat.Dua.Dua" + (position + 1)));
      }
    });
    setContentView(list);
  }
}
