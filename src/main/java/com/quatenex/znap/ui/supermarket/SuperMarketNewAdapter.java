/*
 * Shows a list of Stores as clickable cards in a RecyclerView. onCreateViewHolder inflates
 * item_brand_offer into a NewItemHolder, whose views ButterKnife fills. onBindViewHolder then
 * writes the store's name, cash back and logo and turns on one icon for each offer tag it
 * recognises. Tapping a card passes the store id, branch id and page to SuperMarketListener.
 * setList and filteredList replace the whole backing list and redraw all rows. The file also holds
 * an AsyncTask that downloads a bitmap into an ImageView and a helper that sets margins.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.stores.Stores;
import com.quatenex.znap.data.response.supermarket.SuperMarket;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class SuperMarketNewAdapter extends RecyclerView.Adapter<SuperMarketNewAdapter.NewItemHolder> {

    private Context context;
    /**
     * Backing list that getItemCount and onBindViewHolder read; setList and filteredList assign
     * the caller's list directly, so it is held by reference.
     */
    private List<Stores> storesList;
    private List<SuperMarket> superMarketLists;

    private SuperMarketListener listener;

    /**
     * notifyDataSetChanged rebinds every visible row, because no changed positions are known.
     */
    public void setList(List<Stores> storesList){
        this.storesList = storesList;
        notifyDataSetChanged();
    }

    /**
     * Does the same as setList, but takes an ArrayList.
     */
    public void filteredList(ArrayList<Stores> filterList) {
        storesList = filterList;
        notifyDataSetChanged();
    }

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * The context is kept for the Glide loads in onBindViewHolder.
     */
    public SuperMarketNewAdapter(Context context, List<Stores> list, SuperMarketListener listener) {
        this.context = context;
        this.storesList = list;
        this.listener = listener;

    }

    @NonNull
    @Override
    public NewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params apply, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_offer, parent, false);
        return new NewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewItemHolder holder, int position) {

        Stores items = storesList.get(position);
        holder.txtTitle.setText( items.getName());
        holder.txtAed.setText(items.getCashBack());
        holder.txtAed.setBackgroundResource(R.drawable.bg_stores_green);
        Glide.with(context).load(items.getLogo()).into(holder.imgLogo);

        // Holders are recycled, so all five icons are hidden first. Without this, a row could keep
        // icons from the store it showed before.
        holder.imgBill1.setVisibility(View.GONE);
        holder.imgPay1.setVisibility(View.GONE);
        holder.imgVoucher1.setVisibility(View.GONE);
        holder.imgMember1.setVisibility(View.GONE);
        holder.imgSubs1.setVisibility(View.GONE);
        List<String> itemList = items.getOfferList();

        if(itemList.size()>0){
            for(int i= 0;i<itemList.size();i++) {
                String item = itemList.get(i);
                // -1 marks a tag that is not recognised; it falls through to default and no icon
                // is shown. Example: tags ["znapay", "membership"] give codes 1 then 3, so only
                // imgPay1 and imgMember1 become visible. A repeated tag just sets the same icon
                // visible again.
                int text = -1;

                switch (item) {
                    case "receipt-upload":
                        text =0;
                        break;
                    case "znapay":
                        text =1;
                        break;
                    case "znap-voucher":
                        text =2;
                        break;
                    case "membership":
                        text =3;
                        break;
                    case "subscription":
                        text =4;
                        break;
                }
                switch (text) {
                    case 0:
                        holder.imgBill1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.imgPay1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.imgVoucher1.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.imgMember1.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        holder.imgSubs1.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }


        // The click handler captures this bind's Stores item, so a tap reports the store that was
        // shown when the row was last bound.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(String.valueOf(items.getStoreId()),
                        String.valueOf(items.getStoreBranchId()),items.getStorePage());

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count always follows whichever list was assigned most recently.
        return storesList.size();
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    class NewItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView1)
        CardView cardView;
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.imgBill1)
        ImageView imgBill1;
        @BindView(R.id.imgPay1)
        ImageView imgPay1;
        @BindView(R.id.imgVoucher1)
        ImageView imgVoucher1;
        @BindView(R.id.imgMember1)
        ImageView imgMember1;
        @BindView(R.id.imgSubs1)
        ImageView imgSubs1;


        public NewItemHolder(@NonNull View itemView) {
            super(itemView);
            // Hands this holder to ButterKnife, which fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks to the host screen; the card tap above calls OnClickItem with the ids converted to
     * strings.
     */
    public interface SuperMarketListener{
        void OnClickItem(String storeId, String branchId, String page);
        void OnPayClick(String storeId,String branchId,String page,String slug,String ref);
    }

    /**
     * Downloads a bitmap off the main thread and puts the result into imgView when it finishes.
     */
    public class AsyncTaskClass extends AsyncTask<String, Integer, Bitmap> {
        ImageView imgView;
        Context context;
        public AsyncTaskClass(ImageView imgView,Context context) {
            this.imgView = imgView;
            this.context = context;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Returns the first image that loads; failed URLs are skipped
            for (String url : strings) {
                Bitmap bitmap = null;
                HttpsURLConnection urlConnection = null;
                InputStream inputStream = null;
                try {
                    URL connection = new URL(url);
                    // The connection is wrapped by Firebase Performance so the request is
                    // recorded, then cast to HttpsURLConnection.
                    urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection
                            .instrument(connection.openConnection());
                    urlConnection.setDoInput(true);
                    urlConnection.connect();
                    inputStream = urlConnection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread; when every URL failed the bitmap is null and the image is
            // cleared.
            imgView.setImageBitmap(bitmap);
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins are applied only when the view's layout params support them; otherwise the call
        // does nothing. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
