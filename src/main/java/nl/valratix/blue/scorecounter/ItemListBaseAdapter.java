/*
 * Feeds a ListView with one row per ItemDetails entry, filling each row's edit_ text views with
 * that entry's date, name, location, score and note. The list given to the constructor is kept in
 * a static field, so count, item lookup and row binding all read that one list, and each new
 * construction replaces it for every instance. Rows are recycled through a ViewHolder stored as
 * the view's tag, so the ten findViewById lookups happen only when a row is first inflated.
 */
package nl.valratix.blue.scorecounter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// Adapter class extends BaseAdapter
public class ItemListBaseAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance of the adapter and set again by each constructor
     * call; the list passed in is held by reference, not copied.
     */
    private static ArrayList<ItemDetails> itemDetailsArrayList;

    private LayoutInflater l_Inflater;

    public ItemListBaseAdapter(Context context, ArrayList<ItemDetails> results) {
        itemDetailsArrayList = results;
        l_Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return itemDetailsArrayList.size();
    }

    public Object getItem(int position) {
        return itemDetailsArrayList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot rather than the entry if
        // the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is offered, so a new row is inflated and its
        // views cached in a holder; otherwise the holder saved with setTag is reused.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.item_details_view, null);
            holder = new ViewHolder();
            holder.txt_Datum = (TextView) convertView.findViewById(R.id.datum_txt);
            holder.txt_Naam = (TextView) convertView.findViewById(R.id.naam_txt);
            holder.txt_Locatie = (TextView) convertView.findViewById(R.id.locatie_txt);
            holder.txt_Score = (TextView) convertView.findViewById(R.id.score_txt);
            holder.txt_Notitie = (TextView) convertView.findViewById(R.id.notitie_txt);
            holder.edit_Datum = (TextView) convertView.findViewById(R.id.datum_edit);
            holder.edit_Naam = (TextView) convertView.findViewById(R.id.naam_edit);
            holder.edit_Locatie = (TextView) convertView.findViewById(R.id.locatie_edit);
            holder.edit_Score = (TextView) convertView.findViewById(R.id.score_edit);
            holder.edit_Notitie = (TextView) convertView.findViewById(R.id.notitie_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, overwriting whatever a recycled row showed
        // before.
        holder.edit_Datum.setText(itemDetailsArrayList.get(position).getDatum());
        holder.edit_Naam.setText(itemDetailsArrayList.get(position).getNaam());
        holder.edit_Locatie.setText(itemDetailsArrayList.get(position).getLocatie());
        holder.edit_Score.setText(itemDetailsArrayList.get(position).getScore());
        holder.edit_Notitie.setText(itemDetailsArrayList.get(position).getNotitie());
        return convertView;
    }

    static class ViewHolder {
        TextView txt_Datum;
        TextView txt_Naam;
        TextView txt_Locatie;
        TextView txt_Score;
        TextView txt_Notitie;
        TextView edit_Datum;
        TextView edit_Naam;
        TextView edit_Locatie;
        TextView edit_Score;
        TextView edit_Notitie;
    }
}
