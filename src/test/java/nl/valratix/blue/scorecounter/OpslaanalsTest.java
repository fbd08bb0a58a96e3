/*
 * Robolectric tests of the save-as screen, which shows a dialog on start: confirming it inserts a
 * visperiode row with the current score, stores its id and date in MyPrefs and starts the score
 * screen, while cancelling only dismisses it. saveAs chains open, the dialog and the next activity
 * so other tests can create an entry in one call.
 */
package nl.valratix.blue.scorecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpslaanalsTest {

    /** Taps opslaanals on the score screen and returns the Opslaanals screen it starts. */
    static Opslaanals open(MainActivity a) {
        MainActivityTest.click(a, R.id.opslaanals);
        return Robolectric.buildActivity(Opslaanals.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** Saves the current score as a new entry and returns the score screen that Save starts. */
    static MainActivity saveAs(MainActivity a, String naam, String lokatie) {
        Opslaanals o = open(a);
        // The latest dialog is the one Opslaanals showed during setup, so open must run just
        // before this.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.EditText1)).setText(naam);
        ((EditText) dialog.findViewById(R.id.EditText3)).setText(lokatie);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, so the dialog closes and the next
        // activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The returned score screen is built from the intent Opslaanals recorded, so callers
        // continue from the state Save left.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(o).getNextStartedActivity()).setup().get();
    }

    @Test
    public void saveAsStoresANewEntryWithTheCurrentScore() {
        MainActivity a = MainActivityTest.start();
        // Two plus1 taps give the first count 2, which the dialog shows as 2-0-0-0-0-0.
        MainActivityTest.click(a, R.id.plus1, R.id.plus1);
        open(a);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals("Opslaan als:", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The date field comes pre-filled with today in dd-MM-yyyy, which is also what the row and
        // MyPrefs get.
        assertEquals(today, ((EditText) dialog.findViewById(R.id.EditText2)).getText().toString());
        assertEquals("Geef de naam", ((EditText) dialog.findViewById(R.id.EditText1)).getHint().toString());
        assertEquals("2-0-0-0-0-0", ((TextView) dialog.findViewById(R.id.visscore)).getText().toString());

        MainActivity back = saveAs(a, "Kees", "Vlaardingen");

        Cursor c = MainActivityTest.query("SELECT KEY_ID, project, datum, locatie, scorecounter FROM visperiode");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Kees", c.getString(1));
        assertEquals(today, c.getString(2));
        assertEquals("Vlaardingen", c.getString(3));
        assertEquals("2-0-0-0-0-0", c.getString(4));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // IdvisnummerKey holds the new row's KEY_ID as text.
        assertEquals(c.getString(0), prefs.getString("IdvisnummerKey", null));
        assertEquals(today, prefs.getString("DatumKey", null));
        assertEquals("Kees", MainActivityTest.text(back, R.id.actuelenaam));
        assertEquals("Vlaardingen", MainActivityTest.text(back, R.id.actuelelocatie));
        assertEquals(today, MainActivityTest.text(back, R.id.actueledatum));
        // The returned screen shows the new entry and keeps the counts that were saved.
        assertEquals("2", MainActivityTest.text(back, R.id.rij1a));
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        Opslaanals o = open(MainActivityTest.start());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel must leave no trace: no row, no new activity and no IdvisnummerKey in MyPrefs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(0, MainActivityTest.query("SELECT * FROM visperiode").getCount());
        assertNull(shadowOf(o).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).contains("IdvisnummerKey"));
    }
}
