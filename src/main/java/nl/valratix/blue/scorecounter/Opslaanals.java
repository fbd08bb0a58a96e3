/*
 * Asks for a name, date and location in a dialog and saves them, with the score kept in
 * SharedPreferences, as a new row of the visperiode table. onCreate reads the score, prefills
 * today's date, builds the dialog from a freshly inflated opslaanals layout and shows it. Save
 * inserts the row, writes the entered values and the new row id back into the same preferences,
 * then returns to MainActivity; Cancel only dismisses the dialog.
 */
package nl.valratix.blue.scorecounter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Opslaanals extends Activity {
		
	Context context =this;
	SQLiteDatabase visperiode;
	Cursor cursor;
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Huidigbestand = "HuidigbestandKey";
	public static final String Idvisnummer = "IdvisnummerKey";
	public static final String Lokatie = "LokatieKey";
    public static final String Datuminvoer = "DatumKey";
    public static final String Score = "ScoreKey";
    public static final String Notities = "NotitiesKey";
    public static final String Huidigidnummer = "HuidigidnummerKey";
    public static final String Afkomst = "AfkomstKey";
    /**
     * Both start empty, so without a stored score the dialog shows and saves an empty score.
     */
    String idvisnummer ="";
    String score = "";
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opslaanals);
        
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The contains() check guards the read; a missing key leaves score as the empty string.
        if (sharedpreferences.contains(Score)){
        	score = sharedpreferences.getString(Score, "");
        	
        	
        }
    	String currentDateandTime="";
		// The dd-MM-yyyy pattern gives a two-digit day and month and a four-digit year, matching
		// the hint put on the date field.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		currentDateandTime = sdf.format(new Date());
    	
    	final String dummy = "dummy";
    	
        LayoutInflater factory = LayoutInflater.from(this);
        
        // A second inflation of the same layout: the fields read on Save belong to this dialog
        // view, not to the content view set above.
        final View textEntryView = factory.inflate(R.layout.opslaanals, null);
        final EditText naam1 = (EditText) textEntryView.findViewById(R.id.EditText1);
        final EditText datum1 = (EditText) textEntryView.findViewById(R.id.EditText2);
        final EditText lokatie1 = (EditText) textEntryView.findViewById(R.id.EditText3);
        TextView visscore = (TextView) textEntryView.findViewById(R.id.visscore);
        naam1.setHint("Geef de naam");
        datum1.setHint("Geef de datum dd-mm-jjjj");
        datum1.setText(currentDateandTime, TextView.BufferType.EDITABLE);
        lokatie1.setHint("Geef de lokatie");
        datum1.setText(currentDateandTime, TextView.BufferType.EDITABLE);
        visscore.setText(score, TextView.BufferType.NORMAL);
        
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        
        
        alert.setIcon(R.drawable.puzzel).setTitle("Opslaan als:").setView(textEntryView).setPositiveButton("Save", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
                // openOrCreateDatabase creates the database file if needed, but the insert below
                // still needs the visperiode table with these columns to exist.
                visperiode=openOrCreateDatabase("visperiode", Context.MODE_PRIVATE, null);
  	    		//class ContentValues stores a set of pairs/val
  	    		ContentValues cv = new ContentValues();
  	    		cv.put("key_it", 2016);
  	    		cv.put("project", naam1.getText().toString());
  	    		cv.put("datum", datum1.getText().toString());
  	    		cv.put("locatie", lokatie1.getText().toString());
  	    		// The score is the one shown in visscore; the coordinate and note columns are
  	    		// written as the placeholder text "dummy".
  	    		cv.put("vislongitude", dummy);
  	    		cv.put("vislatitude", dummy);
  	    		cv.put("scorecounter", score);
  	    		cv.put("parkeerlongitude", dummy);
  	    		cv.put("parkeerlatitude", dummy);
  	    		cv.put("notities", dummy);
  	    		//InsertData our database
  	    		long id = visperiode.insert("visperiode", null, cv); // we insert a new record into the table
  	    		visperiode.close();
  	       	    // Read again after the insert; nothing changes the fields in between, so these are
  	       	    // the same texts sent to the database.
  	       	    String naam = naam1.getText().toString();
  	       	    String datum = datum1.getText().toString();
  	       	    String lokatie = lokatie1.getText().toString();
  	    		
  	    		
  	    		SharedPreferences.Editor editor = sharedpreferences.edit();
            	editor.putString(Huidigbestand, naam);
            	editor.putString(Datuminvoer, datum);
            	editor.putString(Lokatie, lokatie);
            	editor.putString(Notities, dummy);
            	editor.putString(Idvisnummer, String.valueOf(id));
            	// commit writes synchronously, so the values are saved before MainActivity starts.
            	editor.commit();
          
            	Intent sololijst = new Intent(Opslaanals.this,MainActivity.class);
            	sololijst.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            	startActivity(sololijst);
            	finish();
            }
        });

        alert.setNegativeButton("Cancel",
        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            // Canceled.
            }
        });

        alert.show();
}
}
