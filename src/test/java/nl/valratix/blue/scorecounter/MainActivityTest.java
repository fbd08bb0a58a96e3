/*
 * Robolectric tests of the score screen: counter buttons update per-row counts, products and three
 * totals, which persist through MyPrefs across starts and recreation, while save, reset and export
 * act on them and on the visperiode table. The static helpers start an activity, tap views by id
 * in the given order and read TextView text, and LijstTest and OpslaanalsTest reuse them. query
 * opens the app's private visperiode database directly, so tests can check the rows the screens
 * wrote.
 */
package nl.valratix.blue.scorecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(MainActivity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Cursor query(String sql) {
        return RuntimeEnvironment.getApplication()
                .openOrCreateDatabase("visperiode", Context.MODE_PRIVATE, null).rawQuery(sql, null);
    }

    @Test
    public void startShowsCurrentEntryAndCountsFromPrefsBelowTheToolbar() {
        // Preloading MyPrefs before start shows that the current entry and the third row's count
        // are restored from these keys, not from the table, which stays empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("HuidigbestandKey", "Kees").putString("LokatieKey", "Vlaardingen")
                .putString("DatumKey", "01-08-2026").putString("DerdeKey", "3").commit();
        MainActivity a = start();

        assertEquals("Scorecounter", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        int[] bar = new int[2], naam = new int[2];
        a.findViewById(R.id.toolbar).getLocationOnScreen(bar);
        a.findViewById(R.id.actuelenaam).getLocationOnScreen(naam);
        // The name view's top must lie at or below the toolbar's bottom edge, so the content is
        // not drawn under the toolbar.
        assertTrue(naam[1] >= bar[1] + a.findViewById(R.id.toolbar).getHeight());
        assertEquals(View.GONE, a.findViewById(R.id.fab).getVisibility());
        assertEquals("Kees", text(a, R.id.actuelenaam));
        assertEquals("Vlaardingen", text(a, R.id.actuelelocatie));
        assertEquals("01-08-2026", text(a, R.id.actueledatum));
        assertEquals("3", text(a, R.id.rij3a));
        // Row three's product is its count times 4, here 3 × 4 = 12; the other tests give row two
        // ×3, four ×8, five ×16 and six ×24.
        assertEquals("12", text(a, R.id.rij3c));
        assertEquals("0", text(a, R.id.rij1a));
        assertEquals("3", text(a, R.id.leeg4c));
        assertEquals("12", text(a, R.id.leeg5c));
        // leeg4c sums the counts, leeg5c sums the products, and every expected leeg6c in these
        // tests equals 50 × (leeg5c − leeg4c), here 50 × (12 − 3) = 450.
        assertEquals("450", text(a, R.id.leeg6c));
        assertEquals(0, query("SELECT * FROM visperiode").getCount());
        assertEquals("Nog geen gegevens ingegeven", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countingUpdatesProductsTotalsAndPrefsAndOpensSaveAsWhileEmpty() {
        MainActivity a = start();
        // Traced: row three goes 1, 2, then back to 1; row six goes to 1; min1 on a zero count
        // leaves it at 0, so counts do not go below zero.
        click(a, R.id.plus3, R.id.plus3, R.id.plus6, R.id.min3, R.id.min1);
        // After counting, the screen's cursor and database handle must already be closed.
        assertTrue(a.cursor.isClosed());
        assertFalse(a.visperiode.isOpen());

        assertEquals("0", text(a, R.id.rij1a));
        assertEquals("1", text(a, R.id.rij3a));
        assertEquals("4", text(a, R.id.rij3c));
        assertEquals("1", text(a, R.id.rij6a));
        assertEquals("24", text(a, R.id.rij6c));
        assertEquals("2", text(a, R.id.leeg4c));
        assertEquals("28", text(a, R.id.leeg5c));
        assertEquals("1300", text(a, R.id.leeg6c));
        // With no saved entry, counting also starts the save-as screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Opslaanals.class.getName(), next.getComponent().getClassName());

        // A fresh start shows the same counts and totals, so they were stored, not just held in
        // the views.
        MainActivity again = start();
        assertEquals("1", text(again, R.id.rij3a));
        assertEquals("24", text(again, R.id.rij6c));
        assertEquals("1300", text(again, R.id.leeg6c));
    }

    @Test
    public void saveWritesTheJoinedCountsToTheCurrentEntryOnly() {
        MainActivity none = start();
        click(none, R.id.opslaan);
        assertEquals("Scorebord is nog leeg", ShadowToast.getTextOfLatestToast());

        MainActivity a = OpslaanalsTest.saveAs(OpslaanalsTest.saveAs(none, "Kees", "Vlaardingen"), "Piet", "Delft");
        // Opslaan overwrites only the current row, Piet's; Kees keeps the all-zero score it had
        // when saved, and ordering by KEY_ID puts Kees first.
        click(a, R.id.plus3, R.id.plus6, R.id.opslaan);

        Cursor c = query("SELECT project, scorecounter FROM visperiode ORDER BY KEY_ID");
        c.moveToFirst();
        assertEquals("0-0-0-0-0-0", c.getString(1));
        c.moveToNext();
        assertEquals("Piet", c.getString(0));
        assertEquals("0-0-1-0-0-1", c.getString(1));
    }

    @Test
    public void recreateKeepsCountsProductsAndTotals() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.plus2, R.id.plus5, R.id.plus5);
        // Counts must survive recreation: row two 1 × 3 = 3, row five 2 × 16 = 32, totals 3, 35
        // and 50 × (35 − 3) = 1600.
        MainActivity a = controller.recreate().get();

        assertEquals("1", text(a, R.id.rij2a));
        assertEquals("3", text(a, R.id.rij2c));
        assertEquals("2", text(a, R.id.rij5a));
        assertEquals("32", text(a, R.id.rij5c));
        assertEquals("3", text(a, R.id.leeg4c));
        assertEquals("35", text(a, R.id.leeg5c));
        assertEquals("1600", text(a, R.id.leeg6c));
    }

    @Test
    public void resetZeroesCountsProductsAndTotals() {
        MainActivity a = start();
        click(a, R.id.plus2, R.id.plus2, R.id.plus4);
        assertTrue(shadowOf(a).clickMenuItem(R.id.reset));

        for (int id : new int[] {R.id.rij2a, R.id.rij2c, R.id.rij4a, R.id.rij4c, R.id.leeg4c, R.id.leeg5c, R.id.leeg6c}) {
            assertEquals("0", text(a, id));
        }
        // A new start also reads 0, so reset clears the stored counts too.
        assertEquals("0", text(start(), R.id.rij2a));
    }

    @Test
    public void exporteerSendsTheScoreAsPlainText() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("HuidigbestandKey", "Kees").putString("LokatieKey", "Vlaardingen")
                .putString("DatumKey", "01-08-2026").commit();
        MainActivity a = start();
        click(a, R.id.plus2, R.id.plus2, R.id.plus4);
        assertTrue(shadowOf(a).clickMenuItem(R.id.exporteer));

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is name, date, location, the six counts joined by dashes, then the three
        // totals, separated by CRLF; 2 × 3 + 1 × 8 = 14 and 50 × (14 − 3) = 550.
        assertEquals("Kees\r\n01-08-2026\r\nVlaardingen\r\n0-2-0-1-0-0\r\n3\r\n14\r\n550",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
