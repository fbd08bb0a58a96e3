/*
 * Holds the preference file name and key strings for storing the current entry's fields in
 * SharedPreferences; there are no methods, and the database, cursor and preference fields are not
 * assigned here.
 */
package nl.valratix.blue.scorecounter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;

public class Opslaan extends AppCompatActivity {
	
	Context context =this;
    SQLiteDatabase visperiode;
	Cursor cursor;
	SharedPreferences sharedpreferences;
	/**
	 * Same file name, and for the shared keys the same key strings, as in Opslaanals, so values
	 * written there are the ones these constants read.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Huidigbestand = "HuidigbestandKey";
    public static final String Idvisnummer = "IdvisnummerKey";
    public static final String Lokatie = "LokatieKey";
    public static final String Datuminvoer = "DatumKey";
    public static final String Score = "ScoreKey";
    public static final String Notities = "NotitiesKey";
    public static final String Huidigidnummer = "HuidigidnummerKey";
    public static final String Gps1 = "Gps1Key";
    public static final String Gps2 = "Gps2Key";
    /**
     * Each key from Eerste to Zesde is a distinct string, so the six values never overwrite one
     * another in the shared file.
     */
    public static final String Eerste = "EersteKey";
    public static final String Tweede = "TweedeKey";
    public static final String Derde = "DerdeKey";
    public static final String Vierde = "VierdeKey";
    public static final String Vijfde = "VijfdeKey";
    public static final String Zesde = "ZesdeKey";
    public static final String Vis1 = "Vis1Key";
    public static final String Vis2 = "Vis2Key";
    public static final String Parkeer2 = "Parkeer2Key";
    public static final String Afkomst = "AfkomstKey";
}
