/*
 * Runs a score-counter screen with six rows of counts, where each row's count is multiplied by a
 * fixed weight (2, 3, 4, 8, 16, 24) and summed into a total count, a points total and a derived
 * weight. The rij*a TextViews hold the live counts, and every recomputation goes through
 * optelaantal, which refreshes the totals and writes the counts back to the "MyPrefs"
 * SharedPreferences so they survive a restart. onCreate binds the views, reloads counts and header
 * fields from those preferences, makes sure the "visperiode" SQLite table exists, then calls
 * puntenaantal to fill products and totals. The plus/min buttons share one listener. Saving writes
 * the dash-joined counts into the scorecounter column of the database row whose id is held in
 * idvisnummer, while "save as" and an empty table hand over to the Opslaanals screen.
 */
package nl.valratix.blue.scorecounter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Counts live as text in the rij*a views, and the int fields below only mirror them for
 * instance-state saving, so every arithmetic path parses the text again instead of trusting the
 * fields.
 */
public class MainActivity extends AppCompatActivity {
    Context context = this;
    /**
     * Header and record fields filled from SharedPreferences in onCreate; they start as empty
     * strings, so a key missing from preferences leaves them empty rather than null.
     */
    String huidigbestand = "";
    String lokatie = "";
    String datuminvoer = "";
    String notities = "";
    String gps1 = "";
    String gps2 = "";
    String score = "";
    String telop = "";
    String trekaf = "";
    /**
     * KEY_ID of the database row that the save button updates; while it stays empty the save
     * button only shows a toast.
     */
    String idvisnummer = "";
    TextView actuelenaam, actuelelocatie, actueledatum;
    /**
     * Column a of each row holds the count, column c the count times that row's weight; columns b
     * and d are bound but not written by the code shown.
     */
    TextView rij1a, rij1b, rij1c, rij1d;
    TextView rij2a, rij2b, rij2c, rij2d;
    TextView rij3a, rij3b, rij3c, rij3d;
    TextView rij4a, rij4b, rij4c, rij4d;
    TextView rij5a, rij5b, rij5c, rij5d;
    TextView rij6a, rij6b, rij6c, rij6d;
    /**
     * leeg4c, leeg5c and leeg6c receive the total count, the points total and the derived weight
     * from optelaantal.
     */
    TextView leeg4b, leeg5b, leeg6b;
    TextView leeg4c, leeg5c, leeg6c;
    /**
     * These reuse the leeg*b and leeg*c ids, so tekst4 and leeg4b, tekst10 and leeg4c, and so on,
     * refer to the same view objects.
     */
    TextView tekst2, tekst3, tekst4, tekst5, tekst6, tekst8, tekst9, tekst10, tekst11, tekst12;
    ImageButton plus1, plus2, plus3, plus4, plus5, plus6;
    ImageButton min1, min2, min3, min4, min5, min6;
    /**
     * Copies of the six counts from the last optelaantal run, saved as MyInt1 to MyInt6 in
     * onSaveInstanceState.
     */
    int bewaar0a, bewaar1a, bewaar2a, bewaar3a, bewaar4a,  bewaar5a;
    /**
     * Copies of the six weighted products, saved as MyInt7 to MyInt12.
     */
    int bewaar0b, bewaar1b, bewaar2b, bewaar3b, bewaar4b,  bewaar5b;
    /**
     * Total count, points total and (points minus count) times 50, as computed by optelaantal and
     * used by export and instance-state saving.
     */
    int vistotaal, vispunten, visgewicht;
    /**
     * Per-row count strings and their dash-joined form, rebuilt by both save buttons just before
     * use.
     */
    String sc1, sc2, sc3, sc4, sc5, sc6, vangstscore;
    int aftrekken, optellen;
    /**
     * Name of the preferences file shared by all keys below; the same file is opened in onCreate
     * before any key is read.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;

    /**
     * Keys for the record header (name, id, location, date, notes, GPS) and for the dash-joined
     * score string.
     */
    public static final String Huidigbestand = "HuidigbestandKey";
    public static final String Idvisnummer = "IdvisnummerKey";
    public static final String Lokatie = "LokatieKey";
    public static final String Datuminvoer = "DatumKey";
    public static final String Notities = "NotitiesKey";
    public static final String Gps1 = "Gps1Key";
    public static final String Gps2 = "Gps2Key";
    public static final String Score = "ScoreKey";
    /**
     * Keys for the six individual counts, written by optelaantal and by myhandler, read back in
     * onCreate.
     */
    public static final String Eerste = "EersteKey";
    public static final String Tweede = "TweedeKey";
    public static final String Derde = "DerdeKey";
    public static final String Vierde = "VierdeKey";
    public static final String Vijfde = "VijfdeKey";
    public static final String Zesde = "ZesdeKey";

    /**
     * Extra keys whose values are loaded into vis1, vis2 and afkomst in onCreate.
     */
    public static final String Afkomst = "AfkomstKey";
    public static final String Vis1 = "Vis1Key";
    public static final String Vis2 = "Vis2Key";
    public static final String Parkeer2 = "Parkeer2Key";

    String eerste = "";
    String tweede = "";
    String derde = "";
    String vierde= "";
    String vijfde= "";
    String zesde = "";

    String vis1 = "";
    String vis2 = "";
    String afkomst = "";

    SharedPreferences sharedpreferences;

    /**
     * The database handle is reopened and closed in each method that needs it rather than kept
     * open, so it must not be used outside those open/close pairs.
     */
    SQLiteDatabase visperiode;
    Cursor cursor;

    /**
     * Views must be bound before the preference values are applied to them, and sharedpreferences
     * must be assigned before puntenaantal runs, because optelaantal writes to it; the order of
     * the steps below keeps both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The floating action button is detached from its anchor and hidden, so its Snackbar
        // listener is never reached while it stays GONE.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        p.setAnchorId(View.NO_ID);
        fab.setLayoutParams(p);
        fab.setVisibility(View.GONE);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Header views for the current record's name, location and date, filled from preferences
        // further down.
        actuelenaam = (TextView) findViewById(R.id.actuelenaam);
        actuelelocatie = (TextView) findViewById(R.id.actuelelocatie);
        actueledatum = (TextView) findViewById(R.id.actueledatum);

        // Save button: the listeners below use rij1a to rij6a, which are only bound later in
        // onCreate, but this is fine because the listeners run only on a click after onCreate has
        // finished.
        ImageButton opslaan = (ImageButton) findViewById(R.id.opslaan);
        opslaan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sc1 = rij1a.getText().toString();
                sc2 = rij2a.getText().toString();
                sc3 = rij3a.getText().toString();
                sc4 = rij4a.getText().toString();
                sc5 = rij5a.getText().toString();
                sc6 = rij6a.getText().toString();
                // An id is loaded only after a record has been chosen or saved, so the update
                // targets an existing row; with no id nothing is written.
                if (idvisnummer.length() > 0) {
                    // Counts are joined in row order, for example counts 1,0,2,0,0,1 give
                    // "1-0-2-0-0-1", the same format optelaantal stores under Score.
                    vangstscore = sc1 + "-" + sc2 + "-" + sc3 + "-" + sc4 + "-" + sc5 + "-" + sc6;
                    visperiode = openOrCreateDatabase("visperiode", Context.MODE_PRIVATE, null);
                    ContentValues values = new ContentValues();
                    values.put("scorecounter", vangstscore);
                    // Only the scorecounter column is changed. If no row has this KEY_ID, update
                    // touches zero rows and nothing is reported.
                    visperiode.update("visperiode", values, "KEY_ID = ?", new String[]{idvisnummer});
                    visperiode.close();
                } else {
                    Toast.makeText(getBaseContext(), "Scorebord is nog leeg", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Save-as button: stores the joined counts in preferences and opens Opslaanals without
        // finishing this screen.
        ImageButton opslaanals = (ImageButton) findViewById(R.id.opslaanals);
        opslaanals.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sc1 = rij1a.getText().toString();
                sc2 = rij2a.getText().toString();
                sc3 = rij3a.getText().toString();
                sc4 = rij4a.getText().toString();
                sc5 = rij5a.getText().toString();
                sc6 = rij6a.getText().toString();
                vangstscore = sc1 + "-" + sc2 + "-" + sc3 + "-" + sc4 + "-" + sc5 + "-" + sc6;
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(Score, vangstscore);
                // commit writes synchronously, so the Score value is on disk before the next
                // activity is started.
                editor.commit();

                Intent i = new Intent(MainActivity.this, Opslaanals.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        // Archive button: opens the Lijst screen and finishes this one, so going back does not
        // return to this instance.
        ImageButton archief = (ImageButton) findViewById(R.id.archief);
        archief.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sololijst = new Intent(MainActivity.this,Lijst.class);
                sololijst.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sololijst);
                finish();
            }
        });

        // Bind the four columns of all six rows; puntenaantal, optelaantal and myhandler all read
        // these fields.
        rij1a = (TextView) findViewById(R.id.rij1a);rij2a = (TextView) findViewById(R.id.rij2a);rij3a = (TextView) findViewById(R.id.rij3a);rij4a = (TextView) findViewById(R.id.rij4a);rij5a = (TextView) findViewById(R.id.rij5a);rij6a = (TextView) findViewById(R.id.rij6a);
        rij1b = (TextView) findViewById(R.id.rij1b);rij2b = (TextView) findViewById(R.id.rij2b);rij3b = (TextView) findViewById(R.id.rij3b);rij4b = (TextView) findViewById(R.id.rij4b);rij5b = (TextView) findViewById(R.id.rij5b);rij6b = (TextView) findViewById(R.id.rij6b);
        rij1c = (TextView) findViewById(R.id.rij1c);rij2c = (TextView) findViewById(R.id.rij2c);rij3c = (TextView) findViewById(R.id.rij3c);rij4c = (TextView) findViewById(R.id.rij4c);rij5c = (TextView) findViewById(R.id.rij5c);rij6c = (TextView) findViewById(R.id.rij6c);
        rij1d = (TextView) findViewById(R.id.rij1d);rij2d = (TextView) findViewById(R.id.rij2d);rij3d = (TextView) findViewById(R.id.rij3d);rij4d = (TextView) findViewById(R.id.rij4d);rij5d = (TextView) findViewById(R.id.rij5d);rij6d = (TextView) findViewById(R.id.rij6d);
        // leeg4b to leeg6c are looked up again through the tekst fields below, which receive the
        // same view objects.
        leeg4b = (TextView) findViewById(R.id.leeg4b); leeg5b = (TextView) findViewById(R.id.leeg5b); leeg6b = (TextView) findViewById(R.id.leeg6b);
        leeg4c = (TextView) findViewById(R.id.leeg4c); leeg5c = (TextView) findViewById(R.id.leeg5c); leeg6c = (TextView) findViewById(R.id.leeg6c);
        tekst2 = (TextView) findViewById(R.id.leeg2b);tekst3 = (TextView) findViewById(R.id.leeg3b);tekst4 = (TextView) findViewById(R.id.leeg4b);tekst5 = (TextView) findViewById(R.id.leeg5b);tekst6 = (TextView) findViewById(R.id.leeg6b);
        tekst8 = (TextView) findViewById(R.id.leeg2c);tekst9 = (TextView) findViewById(R.id.leeg3c);tekst10 = (TextView) findViewById(R.id.leeg4c);tekst11 = (TextView) findViewById(R.id.leeg5c);tekst12 = (TextView) findViewById(R.id.leeg6c);
        plus1 = (ImageButton) findViewById(R.id.plus1); plus2 = (ImageButton) findViewById(R.id.plus2);plus3 = (ImageButton) findViewById(R.id.plus3);plus4 = (ImageButton) findViewById(R.id.plus4);plus5 = (ImageButton) findViewById(R.id.plus5);plus6 = (ImageButton) findViewById(R.id.plus6);
        min1 = (ImageButton) findViewById(R.id.min1); min2 = (ImageButton) findViewById(R.id.min2);min3 = (ImageButton) findViewById(R.id.min3);min4 = (ImageButton) findViewById(R.id.min4);min5 = (ImageButton) findViewById(R.id.min5);min6 = (ImageButton) findViewById(R.id.min6);

        // myhandler is a field initialiser, so it is already built when onCreate runs and each of
        // the twelve buttons gets the same listener, which tells them apart by view id.
        plus1.setOnClickListener(myhandler); plus2.setOnClickListener(myhandler);plus3.setOnClickListener(myhandler);plus4.setOnClickListener(myhandler);plus5.setOnClickListener(myhandler);plus6.setOnClickListener(myhandler);
        min1.setOnClickListener(myhandler); min2.setOnClickListener(myhandler);min3.setOnClickListener(myhandler);min4.setOnClickListener(myhandler);min5.setOnClickListener(myhandler);min6.setOnClickListener(myhandler);

        // Private preferences file shared with the rest of the app through the same name.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // The id is restored only when the first count key exists, meaning counts were stored at
        // least once.
        if (sharedpreferences.contains(Eerste))
        {idvisnummer = (sharedpreferences.getString(Idvisnummer, ""));}

        // Each count is restored only if its key exists; otherwise the view keeps the text from
        // the layout, which puntenaantal must still be able to parse as an integer.
        if (sharedpreferences.contains(Eerste))
        {rij1a.setText(sharedpreferences.getString(Eerste, ""));}

        if (sharedpreferences.contains(Tweede))
        {rij2a.setText(sharedpreferences.getString(Tweede, ""));}

        if (sharedpreferences.contains(Derde))
        {rij3a.setText(sharedpreferences.getString(Derde, ""));}

        if (sharedpreferences.contains(Vierde))
        {rij4a.setText(sharedpreferences.getString(Vierde, ""));}

        if (sharedpreferences.contains(Vijfde))
        {rij5a.setText(sharedpreferences.getString(Vijfde, ""));}

        if (sharedpreferences.contains(Zesde))
        {rij6a.setText(sharedpreferences.getString(Zesde, ""));}

        //ophalen uit preferences
        if (sharedpreferences.contains(Huidigbestand))
        {huidigbestand=(sharedpreferences.getString(Huidigbestand, ""));
            actuelenaam.setText(huidigbestand);
        }
        // Location and date go straight into the header views; the remaining keys only fill the
        // string fields.
        if (sharedpreferences.contains(Lokatie))
        {actuelelocatie.setText(sharedpreferences.getString(Lokatie, ""));}
        if (sharedpreferences.contains(Datuminvoer))
        {actueledatum.setText(sharedpreferences.getString(Datuminvoer, ""));}
        if (sharedpreferences.contains(Vis1))
        {vis1=(sharedpreferences.getString(Vis1, ""));}
        if (sharedpreferences.contains(Vis2))
        {vis2=(sharedpreferences.getString(Vis2, ""));}
        if (sharedpreferences.contains(Notities))
        {notities=(sharedpreferences.getString(Notities, ""));}
        if (sharedpreferences.contains(Afkomst))
        {afkomst=(sharedpreferences.getString(Afkomst, ""));}
        if (sharedpreferences.contains(Gps1))
        {gps1=(sharedpreferences.getString(Gps1, ""));}
        if (sharedpreferences.contains(Gps2))
        {gps2=(sharedpreferences.getString(Gps2, ""));}

        if (sharedpreferences.contains(Score))
        {score=(sharedpreferences.getString(Score, ""));}

        // Creates the private database on first use; opening it here also guarantees the table
        // exists before any listener queries it.
        visperiode=openOrCreateDatabase("visperiode", Context.MODE_PRIVATE, null);
        // KEY_ID autoincrements and is the column matched by the save button; scorecounter holds
        // the dash-joined counts.
        visperiode.execSQL("CREATE TABLE IF NOT EXISTS visperiode(KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,key_it INT, project VARCHAR, datum VARCHAR, locatie VARCHAR,vislongitude VARCHAR, vislatitude VARCHAR, scorecounter VARCHAR, parkeerlongitude VARCHAR, parkeerlatitude VARCHAR, notities VARCHAR);");
        // All rows are fetched just to count them; an empty table only triggers a toast here,
        // while myhandler reacts to the same case by opening Opslaanals.
        cursor = visperiode.rawQuery("SELECT * FROM visperiode", null);
        if(cursor.getCount()<1)
        {	Toast.makeText(this, "Nog geen gegevens ingegeven", Toast.LENGTH_SHORT).show();
        }
        cursor.close();
        visperiode.close();

        // Fills every product cell and the totals from the restored counts and writes the counts
        // back to preferences.
        puntenaantal();
    }


    /**
     * Inflates the menu that holds the reset and export items; returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Reset and export are handled here; any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.reset){
            // Counts are set as the text "0" so the later parseInt calls succeed.
            rij1a.setText("0");rij2a.setText("0");rij3a.setText("0");rij4a.setText("0");rij5a.setText("0");rij6a.setText("0");
            // Redoes the products and totals and stores the zero counts.
            puntenaantal();
            return true;
        }
        if (id == R.id.exporteer){
            // One field to a line: name, date, location, the joined counts, fish, points, weight.
            Intent deel = new Intent(Intent.ACTION_SEND);
            deel.setType("text/plain");
            // The score line is read from preferences, which optelaantal updated on the last
            // change, while the three numbers come from the fields set by that same run.
            deel.putExtra(Intent.EXTRA_TEXT, actuelenaam.getText() + "\r\n" + actueledatum.getText() + "\r\n" + actuelelocatie.getText() + "\r\n"
                    + sharedpreferences.getString(Score, "") + "\r\n" + vistotaal + "\r\n" + vispunten + "\r\n" + visgewicht);
            startActivity(Intent.createChooser(deel, "Exporteer"));
            return true;
        }
          // Unhandled items go to the superclass, which returns false for items it does not know.
          return super.onOptionsItemSelected(item);
    }

    /**
     * Recomputes each row's product from its count and writes it to column c, then hands over to
     * optelaantal for the totals. Each count text must parse as an int, or parseInt throws
     * NumberFormatException.
     */
    public void puntenaantal() {
        String getalx,getaly;
        int getal1;
        // Row weights are 2, 3, 4, 8, 16 and 24 from top to bottom; for example a count of 2 in
        // row 3 shows 8 in rij3c.
        getalx= String.valueOf(rij1a.getText());getal1=Integer.parseInt(getalx);
        getaly=String.valueOf(getal1*2);
        rij1c.setText(getaly);

        getalx= String.valueOf(rij2a.getText());getal1=Integer.parseInt(getalx);
        getaly=String.valueOf(getal1*3);
        rij2c.setText(getaly);

        getalx= String.valueOf(rij3a.getText());getal1=Integer.parseInt(getalx);
        getaly=String.valueOf(getal1*4);
        rij3c.setText(getaly);

        getalx= String.valueOf(rij4a.getText());getal1=Integer.parseInt(getalx);
        getaly=String.valueOf(getal1*8);
        rij4c.setText(getaly);

        getalx= String.valueOf(rij5a.getText());getal1=Integer.parseInt(getalx);
        getaly=String.valueOf(getal1*16);
        rij5c.setText(getaly);

        getalx= String.valueOf(rij6a.getText());getal1=Integer.parseInt(getalx);
        getaly=String.valueOf(getal1*24);
        rij6c.setText(getaly);

        // Products for column c are set above, but the totals and the preference write happen only
        // in optelaantal.
        optelaantal();
    }

    /**
     * Reads all six counts, stores them and their weighted products in the bewaar fields, writes
     * the three totals to leeg4c to leeg6c, and persists the counts. Each count text must parse as
     * an integer.
     */
    public void optelaantal() {
        int getal0, getal1a, getal2a, getal3a, getal4a, getal5a, som1, som2;
        getal0 = Integer.parseInt((String) rij1a.getText());
        getal1a = Integer.parseInt((String) rij2a.getText());
        getal2a = Integer.parseInt((String) rij3a.getText());
        getal3a = Integer.parseInt((String) rij4a.getText());
        getal4a = Integer.parseInt((String) rij5a.getText());
        getal5a = Integer.parseInt((String) rij6a.getText());
        // The bewaar*a copies are what onSaveInstanceState keeps across a recreation.
        bewaar0a = getal0;
        bewaar1a = getal1a;
        bewaar2a = getal2a;
        bewaar3a = getal3a;
        bewaar4a = getal4a;
        bewaar5a = getal5a;
        // Total count over all rows: counts 1,0,2,0,0,1 give 4.
        som1 = getal0 + getal1a + getal2a + getal3a + getal4a + getal5a;
        leeg4c.setText(String.valueOf(som1));

        // Same weights as puntenaantal; they must be kept in step with it and with myhandler,
        // which also write column c.
        getal0 = getal0 * 2;
        getal1a = getal1a * 3;
        getal2a = getal2a * 4;
        getal3a = getal3a * 8;
        getal4a = getal4a * 16;
        getal5a = getal5a * 24;
        bewaar0b = getal0;
        bewaar1b = getal1a;
        bewaar2b = getal2a;
        bewaar3b = getal3a;
        bewaar4b = getal4a;
        bewaar5b = getal5a;

        // Points total: with counts 1,0,2,0,0,1 the products are 2,0,8,0,0,24, so som2 is 34.
        som2 = getal0 + getal1a + getal2a + getal3a + getal4a + getal5a;
        leeg5c.setText(String.valueOf(som2));

        vistotaal = som1;
        vispunten = som2;
        // Derived as (points minus count) times 50; in the example (34 minus 4) times 50 gives
        // 1500. Zero counts give 0.
        visgewicht = (vispunten-vistotaal)*50;
        leeg6c.setText(String.valueOf(visgewicht));

        // Writes the counts after each recomputation, so the last tap or reset is what onCreate
        // restores next time.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Eerste, String.valueOf(rij1a.getText()));
        editor.putString(Tweede, String.valueOf(rij2a.getText()));
        editor.putString(Derde, String.valueOf(rij3a.getText()));
        editor.putString(Vierde, String.valueOf(rij4a.getText()));
        editor.putString(Vijfde, String.valueOf(rij5a.getText()));
        editor.putString(Zesde, String.valueOf(rij6a.getText()));
        // The same dash-joined form that both save buttons build, so export and Opslaanals see the
        // current counts.
        editor.putString(Score, String.valueOf(rij1a.getText()+"-"+ rij2a.getText()+"-"+ rij3a.getText()+"-"+rij4a.getText()+"-"+ rij5a.getText()+"-"+ rij6a.getText()));
        editor.commit();
    }

    /**
     * Shared by all twelve plus/min buttons: first checks the database, then changes the matching
     * row's count by one and recomputes the totals.
     */
    View.OnClickListener myhandler = new View.OnClickListener() {
        public void onClick(View v) {
            // The database is opened on every tap and closed once the rows are counted. The count
            // of rows decides whether the user must first save the score as a new entry.
            visperiode = openOrCreateDatabase("visperiode", Context.MODE_PRIVATE, null);
            cursor = visperiode.rawQuery("SELECT * FROM visperiode", null);
            // With an empty table the counts from before this tap are stored and Opslaanals is
            // opened, but the tap is still applied below, and optelaantal then stores the new
            // counts over them.
            if (cursor.getCount() < 1) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(Eerste, String.valueOf(rij1a.getText()));
                editor.putString(Tweede, String.valueOf(rij2a.getText()));
                editor.putString(Derde, String.valueOf(rij3a.getText()));
                editor.putString(Vierde, String.valueOf(rij4a.getText()));
                editor.putString(Vijfde, String.valueOf(rij5a.getText()));
                editor.putString(Zesde, String.valueOf(rij6a.getText()));
                editor.putString(Score, String.valueOf(rij1a.getText()+"-"+ rij2a.getText()+"-"+ rij3a.getText()+"-"+rij4a.getText()+"-"+ rij5a.getText()+"-"+ rij6a.getText()));
                editor.commit();
                Intent sololijst = new Intent(MainActivity.this, Opslaanals.class);
                sololijst.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sololijst);
            }
            // Both are closed before the switch, so the arithmetic below does not depend on the
            // database.
            cursor.close();
            visperiode.close();
            String getalx;
            int getal1;
            // Each case reads the count, changes it, writes the count and its product with that
            // row's weight, then calls optelaantal for the totals and the preference write.
            switch (v.getId()) {
                // Plus adds one without an upper limit.
                case R.id.plus1:
                    getalx = String.valueOf(rij1a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 + 1;
                    rij1a.setText(String.valueOf(getal1));
                    rij1c.setText(String.valueOf(getal1*2));
                    optelaantal();
                    break;
                // Minus clamps at zero: a count of 0 minus one becomes -1 and is reset to 0, so
                // counts never go negative through these buttons.
                case R.id.min1:
                    getalx = String.valueOf(rij1a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 - 1;
                    if (getal1 < 0) {
                        getal1 = 0;
                    }
                    rij1a.setText(String.valueOf(getal1));
                    rij1c.setText(String.valueOf(getal1 * 2));
                    optelaantal();
                    break;
                case R.id.plus2:
                    getalx = String.valueOf(rij2a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 + 1;
                    rij2a.setText(String.valueOf(getal1));
                    rij2c.setText(String.valueOf(getal1 * 3));
                    optelaantal();
                    break;
                case R.id.min2:
                    getalx = String.valueOf(rij2a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 - 1;
                    if (getal1 < 0) {
                        getal1 = 0;
                    }
                    rij2a.setText(String.valueOf(getal1));
                    rij2c.setText(String.valueOf(getal1 * 3));
                    optelaantal();
                    break;
                case R.id.plus3:
                    getalx = String.valueOf(rij3a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 + 1;
                    rij3a.setText(String.valueOf(getal1));
                    rij3c.setText(String.valueOf(getal1 * 4));
                    optelaantal();
                    break;
                case R.id.min3:
                    getalx = String.valueOf(rij3a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 - 1;
                    if (getal1 < 0) {
                        getal1 = 0;
                    }
                    rij3a.setText(String.valueOf(getal1));
                    rij3c.setText(String.valueOf(getal1 * 4));
                    optelaantal();
                    break;
                case R.id.plus4:
                    getalx = String.valueOf(rij4a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 + 1;
                    rij4a.setText(String.valueOf(getal1));
                    rij4c.setText(String.valueOf(getal1 * 8));
                    optelaantal();
                    break;
                case R.id.min4:
                    getalx = String.valueOf(rij4a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 - 1;
                    if (getal1 < 0) {
                        getal1 = 0;
                    }
                    rij4a.setText(String.valueOf(getal1));
                    rij4c.setText(String.valueOf(getal1 * 8));
                    optelaantal();
                    break;
                case R.id.plus5:
                    getalx = String.valueOf(rij5a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 + 1;
                    rij5a.setText(String.valueOf(getal1));
                    rij5c.setText(String.valueOf(getal1 * 16));
                    optelaantal();
                    break;
                case R.id.min5:
                    getalx = String.valueOf(rij5a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 - 1;
                    if (getal1 < 0) {
                        getal1 = 0;
                    }
                    rij5a.setText(String.valueOf(getal1));
                    rij5c.setText(String.valueOf(getal1 * 16));
                    optelaantal();
                    break;
                case R.id.plus6:
                    getalx = String.valueOf(rij6a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 + 1;
                    rij6a.setText(String.valueOf(getal1));
                    rij6c.setText(String.valueOf(getal1 * 24));
                    optelaantal();
                    break;
                case R.id.min6:
                    getalx = String.valueOf(rij6a.getText());
                    getal1 = Integer.parseInt(getalx);
                    getal1 = getal1 - 1;
                    if (getal1 < 0) {
                        getal1 = 0;
                    }
                    rij6a.setText(String.valueOf(getal1));
                    rij6c.setText(String.valueOf(getal1 * 24));
                    optelaantal();
                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the mirror fields from the last optelaantal run: counts as MyInt1 to MyInt6,
        // products as MyInt7 to MyInt12, totals as MyInt13 to MyInt15.
        super.onSaveInstanceState(savedInstanceState);

        //gegevens bewaren voor het stoppen
        savedInstanceState.putInt("MyInt1",bewaar0a);savedInstanceState.putInt("MyInt2",bewaar1a);savedInstanceState.putInt("MyInt3",bewaar2a);savedInstanceState.putInt("MyInt4",bewaar3a);savedInstanceState.putInt("MyInt5",bewaar4a);savedInstanceState.putInt("MyInt6",bewaar5a);
        savedInstanceState.putInt("MyInt7",bewaar0b);savedInstanceState.putInt("MyInt8",bewaar1b);savedInstanceState.putInt("MyInt9",bewaar2b);savedInstanceState.putInt("MyInt10",bewaar3b);savedInstanceState.putInt("MyInt11",bewaar4b);savedInstanceState.putInt("MyInt12",bewaar5b);
        savedInstanceState.putInt("MyInt13",vistotaal);savedInstanceState.putInt("MyInt14",vispunten);savedInstanceState.putInt("MyInt15",visgewicht);
    }

    /**
     * Runs after onCreate when a saved state exists, so these values replace the ones loaded from
     * preferences.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

        // Restore state members from saved instance
        rij1a.setText(String.valueOf(savedInstanceState.getInt("MyInt1")));rij2a.setText(String.valueOf(savedInstanceState.getInt("MyInt2")));rij3a.setText(String.valueOf(savedInstanceState.getInt("MyInt3")));rij4a.setText(String.valueOf(savedInstanceState.getInt("MyInt4")));rij5a.setText(String.valueOf(savedInstanceState.getInt("MyInt5")));rij6a.setText(String.valueOf(savedInstanceState.getInt("MyInt6")));
        // Products and totals are written back too, but optelaantal below recomputes the totals
        // from the restored counts anyway.
        rij1c.setText(String.valueOf(savedInstanceState.getInt("MyInt7")));rij2c.setText(String.valueOf(savedInstanceState.getInt("MyInt8")));rij3c.setText(String.valueOf(savedInstanceState.getInt("MyInt9")));rij4c.setText(String.valueOf(savedInstanceState.getInt("MyInt10")));rij5c.setText(String.valueOf(savedInstanceState.getInt("MyInt11")));rij6c.setText(String.valueOf(savedInstanceState.getInt("MyInt12")));
        leeg4c.setText(String.valueOf(savedInstanceState.getInt("MyInt13")));leeg5c.setText(String.valueOf(savedInstanceState.getInt("MyInt14")));leeg6c.setText(String.valueOf(savedInstanceState.getInt("MyInt15")));
        // Recomputes the totals and bewaar fields from the restored counts and writes them to
        // preferences again.
        optelaantal();
    }
}
