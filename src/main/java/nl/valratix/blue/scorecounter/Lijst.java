/*
 * Shows every saved row of the visperiode table as a list, turning each row into an ItemDetails
 * whose name is toasted when tapped. onCreate first wires the close button back to MainActivity,
 * then loads the rows through GetSearchResults and hands them to ItemListBaseAdapter.
 * GetSearchResults opens the private database, walks all rows with a cursor, and closes cursor and
 * database before returning, so the adapter only works on the built objects.
 */
package nl.valratix.blue.scorecounter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Lijst extends Activity {
	
	Context context =this;
		SQLiteDatabase visperiode;
		Cursor cursor;
	    /**
	     * Filled alongside the results, in the same order as the list rows: a four-line text per
	     * row, the value of column 0, and the column-2 name.
	     */
	    ArrayList vislijst = new ArrayList();
	    ArrayList vislijstid = new ArrayList();
	    ArrayList visprojectnaam = new ArrayList();
	    String plekindedb;
	    int Plaatsindedatabase;
	    ImageButton okcancel;
	    
	 @Override
    public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lijst);
	
	this.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
	
	okcancel=(ImageButton) findViewById(R.id.okcancel);
		
	okcancel.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		Intent i = new Intent(Lijst.this, MainActivity.class);
    	    	 // CLEAR_TOP returns to an existing MainActivity by dropping activities above it,
    	    	 // and finish() also removes this screen.
    	    	 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	    	 startActivity(i);
    	    	 finish();
	}
	});
        ArrayList<ItemDetails> results = GetSearchResults();
        
        

        final ListView lv1 = (ListView) findViewById(R.id.listV_main);
        // Assign adapter to ListView
        lv1.setAdapter(new ItemListBaseAdapter(this, results));
        

        // ListView Item Click Listener
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> a, View v,int position, long id) {
            // ListView Clicked item value
            // The cast holds because the adapter's getItem returns ItemDetails entries.
            ItemDetails obj_itemDetails = (ItemDetails) lv1.getItemAtPosition(position);
            Toast.makeText(Lijst.this, "Je koos :  " + obj_itemDetails.getNaam()
                            , Toast.LENGTH_LONG).show();
        }
    });
        
        
      
    }
	 private ArrayList<ItemDetails> GetSearchResults(){
	        ArrayList<ItemDetails> results = new ArrayList<ItemDetails>();
	        
	         this.visperiode=openOrCreateDatabase("visperiode", Context.MODE_PRIVATE, null);
	         cursor =visperiode.rawQuery("SELECT * FROM visperiode", null);
	            	
	        // With zero rows only a toast is shown and the empty list is returned, so the ListView
	        // stays empty.
	        if (cursor.getCount() < 1){ // Number of rows in the query result
                          Toast.makeText(Lijst.this, "Nog geen gegevens ingegeven",Toast.LENGTH_SHORT).
            show();
	        }
	        
	        else{
	        	
	            while (cursor.moveToNext()){
	            	ItemDetails item_details = new ItemDetails();
	            	
	            	// Columns are read by index from SELECT *, so these positions depend on the
	            	// table's column order: index 3 is shown as date, 2 as name, 4 as location and
	            	// 7 as score.
	            	item_details.setDatum(cursor.getString(3));
	            	item_details.setNaam(cursor.getString(2));
	            	item_details.setLocatie(cursor.getString(4));
	            	item_details.setScore(cursor.getString(7));
	            	// The note is fixed text, not a column value.
	            	item_details.setNotitie("Notitie");
	  	          	results.add(item_details);
	            	vislijst.add(cursor.getString(3) + "\r\n" + cursor.getString(2) + "\r\n" +cursor.getString(4) + "\r\n" +cursor.getString(7));
	            	vislijstid.add(cursor.getString(0));
	            	visprojectnaam.add(cursor.getString(2));
	             }
	        	
	        }
	        // Reached on both the empty and the filled path, so the cursor and database are closed
	        // before the list is returned.
	        cursor.close();
	        visperiode.close();
			return results;
}
}
