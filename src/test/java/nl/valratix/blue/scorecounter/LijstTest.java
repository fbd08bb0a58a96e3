/*
 * Robolectric tests of the archive list: they fill the visperiode table through the save-as flow
 * of OpslaanalsTest, open Lijst from the score screen's archief button, and check its rows, the
 * item toast, the return button and the empty case.
 */
package nl.valratix.blue.scorecounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LijstTest {

    static Lijst openArchive(MainActivity a) {
        MainActivityTest.click(a, R.id.archief);
        // Builds Lijst from the intent the archief click recorded rather than a bare one, so it
        // starts as the score screen started it.
        return Robolectric.buildActivity(Lijst.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void archiveListsEveryEntryAndReturnsToTheScoreScreen() {
        MainActivity a = OpslaanalsTest.saveAs(MainActivityTest.start(), "Kees", "Vlaardingen");
        // Kees is saved with all counts zero; this tap makes the second count 1 before Piet is
        // saved, so only Piet's row carries 0-1-0-0-0-0.
        MainActivityTest.click(a, R.id.plus2);
        a = OpslaanalsTest.saveAs(a, "Piet", "Delft");
        Lijst lijst = openArchive(a);

        ListView list = lijst.findViewById(R.id.listV_main);
        assertEquals(2, list.getCount());
        // Position 1 is the second saved entry, Piet.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Naam:", text(row, R.id.naam_txt));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(row, R.id.datum_edit));
        assertEquals("Piet", text(row, R.id.naam_edit));
        assertEquals("Delft", text(row, R.id.locatie_edit));
        assertEquals("0-1-0-0-0-0", text(row, R.id.score_edit));
        list.performItemClick(row, 1, 1);
        assertEquals("Je koos :  Piet", ShadowToast.getTextOfLatestToast());

        lijst.findViewById(R.id.okcancel).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(lijst).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyArchiveShowsToastAndNoRows() {
        Lijst lijst = openArchive(MainActivityTest.start());
        // Two toasts with the same text: the score screen shows one at start on an empty table, as
        // MainActivityTest also checks, and the other comes after the archief tap.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Nog geen gegevens ingegeven", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) lijst.findViewById(R.id.listV_main)).getCount());
    }
}
