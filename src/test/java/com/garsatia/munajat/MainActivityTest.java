/*
 * Checks that the launcher lists 40 rows labelled "Dua N" and that clicking a row starts the
 * screen class with the same number. The first, middle and last rows are sampled.
 */
package com.garsatia.munajat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void tappingRowNOpensDuaN() {
    MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The list is the first child of the content view.
    ListView rows = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(40, rows.getCount());
    for (int row : new int[] {1, 20, 40}) {
      assertEquals("Dua " + row, rows.getItemAtPosition(row - 1));
      // Rows are zero-based, so row N is at position N − 1.
      rows.performItemClick(null, row - 1, row - 1);
      assertEquals("com.garsatia.munajat.Dua.Dua" + row,
          shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
  }
}
