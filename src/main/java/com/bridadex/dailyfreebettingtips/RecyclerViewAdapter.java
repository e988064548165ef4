/*
 * Binds each macgetirme in mData to an inflated mac_row_item row. The row shows host, away side,
 * tahmin, oran, tarih and the durum text, plus an icon chosen from the durum value. The adapter
 * keeps the list reference it is given, so getItemCount reports that list's current size. Each
 * row's container gets a click listener that copies all nine fields of the clicked item into
 * Intent extras. It reads the holder's position at click time, not when the row was created.
 */
package com.bridadex.dailyfreebettingtips;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private Context mContext;
    private List<macgetirme> mData;
    /**
     * Glide options: center-crop the image, and use loading_shape both as the placeholder and as
     * the image shown on error.
     */
    RequestOptions option;

    public RecyclerViewAdapter(Context mContext, List<macgetirme> mData) {

        this.mContext = mContext;
        this.mData = mData;

        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading_shape).error(R.drawable.loading_shape);
    }

    @Override
    public RecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.mac_row_item,parent,false);
        // Declared final so the click listener can ask this holder for its position when tapped.
        final MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.view_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, macgetirme.class);

                // getAdapterPosition is read on each click because a recycled holder shows
                // different items over time; a position captured here would go stale.
                intent.putExtra("id",mData.get(viewHolder.getAdapterPosition()).getid());
                intent.putExtra("macturu",mData.get(viewHolder.getAdapterPosition()).getmacturu());
                intent.putExtra("evsahibi",mData.get(viewHolder.getAdapterPosition()).getevsahibi());
                intent.putExtra("deplasman",mData.get(viewHolder.getAdapterPosition()).getdeplasman());
                intent.putExtra("tahmin",mData.get(viewHolder.getAdapterPosition()).gettahmin());
                intent.putExtra("yorum",mData.get(viewHolder.getAdapterPosition()).getyorum());
                intent.putExtra("oran",mData.get(viewHolder.getAdapterPosition()).getoran());
                intent.putExtra("tarih",mData.get(viewHolder.getAdapterPosition()).gettarih());
                intent.putExtra("durum",mData.get(viewHolder.getAdapterPosition()).getdurum());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.MyViewHolder holder, int position) {

        holder.evsahibi.setText(mData.get(position).getevsahibi());
        holder. deplasman.setText(mData.get(position).getdeplasman());
        holder. tahmin.setText(mData.get(position).gettahmin());
        holder.oran.setText(mData.get(position).getoran());
        holder.tarih.setText(mData.get(position).gettarih());
        holder.durumyazi.setText(mData.get(position).getdurum());

        // The icon is chosen from the text read back from the view, trimmed, and compared
        // case-insensitively. For example " 1 " becomes "1" and shows tick, "2" shows beklemede
        // and "0" shows yatti. Any other value, including an empty string, shows soruisareti.
        // Every branch sets an image, so a recycled row never keeps the previous item's icon.
        String durumText= holder.durumyazi.getText().toString().trim();

        Log.e("deneme",holder.durumyazi.getText().toString());
        Log.e("deneme2",durumText);
        if(durumText.equalsIgnoreCase("1")){
            holder.durum.setImageResource(R.drawable.tick);
        }else if (durumText.equalsIgnoreCase("2")){
            holder.durum.setImageResource(R.drawable.beklemede);
        }
        else if(durumText.equalsIgnoreCase("0")){
            holder.durum.setImageResource(R.drawable.yatti);
        }
        else{
            holder.durum.setImageResource(R.drawable.soruisareti);
        }

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding does not repeat
     * findViewById for every item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tarih,evsahibi,deplasman,tahmin,oran,durumyazi;
        ImageView durum ;
        LinearLayout view_container;
        public MyViewHolder(View itemView) {
            super(itemView);
            view_container= itemView.findViewById(R.id.container);
            tarih=itemView.findViewById(R.id.tarih);
            evsahibi=itemView.findViewById(R.id.evsahibi);
            deplasman=itemView.findViewById(R.id.deplasman);
            durum=itemView.findViewById(R.id.durum);
            durumyazi=itemView.findViewById(R.id.durumyazi);


            tahmin=itemView.findViewById(R.id.tahmin);
            oran=itemView.findViewById(R.id.oran);
        }
    }

}
