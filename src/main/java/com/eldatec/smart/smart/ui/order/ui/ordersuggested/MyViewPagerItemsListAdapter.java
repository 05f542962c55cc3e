/*
 * Drives a RecyclerView list of SMStockMaster rows that mixes product rows and video rows, picking
 * the row type from each item's view type. Plus, minus, add and typed-quantity events change the
 * item's qty in place, recompute its totalmrp through calculateTotalMrp, and usually pass the same
 * object to the OnQuantityChangeListener host. The filter always searches searchList and swaps the
 * matches into dataModelList, then hands the new list to the host through notifyListItems instead
 * of refreshing the adapter itself. A video tap stacks an OrderVideoFragment onto the BaseForm
 * container. The nested OfferListAdapter binds SMSchemeDisplay rows.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.ItemOfferValuesBinding;
import com.eldatec.smart.databinding.ListItemOrderSuggestedBinding;
import com.eldatec.smart.databinding.ListItemOrderVideoBinding;
import com.eldatec.smart.smart.data.model.SMSchemeDisplay;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyViewPagerItemsListAdapter extends RecyclerView.Adapter<MyViewPagerItemsListAdapter.ViewHolder>
        implements CustomClickListener, VideoClickListener, Filterable{

    /**
     * Rows currently shown; item count, view types and binding all read from it. Setters,
     * resetList and filter results replace the reference rather than copying into it, so rows only
     * appear after setDataModelList is called.
     */
    private ArrayList<SMStockMaster> dataModelList = new ArrayList<>();
    /**
     * Full list that every filter query searches and that resetList restores, so a new query never
     * narrows the previous result.
     */
    private ArrayList<SMStockMaster> searchList = new ArrayList<>();
    private StyleInitializer styles;
    private BaseForm baseForm;
    private Context context;
    private String mBlobToken;
    private OnQuantityChangeListener mListener;
    private String mCurrency;
    private boolean isOrderPromotionEnabled;
    private boolean enableDeleteButton;
    /**
     * isUnsyncChange is set by the plus and minus buttons and decides which branch onTextChange
     * takes; textChange is pushed into the row binding when the quantity field gains focus.
     */
    private boolean isUnsyncOrder = false, isUnsyncChange = false, hideAddBtn, textChange;
 /**
  * Offer click handler; it is attached to a row's offers view only if it is non-null when that row
  * binds.
  */
 private OfferClickListener listener;
    /**
     * Host callbacks; the adapter passes the same SMStockMaster it has just changed, not a copy.
     */
    public interface OnQuantityChangeListener {
        void itemDelete(SMStockMaster smStockMaster);

        void addToCart(SMStockMaster obj);

        void notifyListItems(ArrayList<SMStockMaster> arrayList);

        void showAlertForScheme(SMStockMaster stock);
    }

    /**
     * isUnsyncOrder and textChange keep their default false with this constructor.
     */
    public MyViewPagerItemsListAdapter(BaseForm baseForm, Context context, String blobToken,
                                       ArrayList<SMStockMaster> arrayList,
                                       OnQuantityChangeListener listener,
                                       String currency, boolean isOrderPromotionEnabled,boolean enableDeleteButton,boolean hideAddBtn) {
        this.baseForm = baseForm;
        this.context = context;
        styles = StyleInitializer.getInstance(context);
        this.mBlobToken = blobToken;
        this.mListener = listener;
        this.mCurrency = currency;
        this.isOrderPromotionEnabled = isOrderPromotionEnabled;
        this.enableDeleteButton = enableDeleteButton;
        this.hideAddBtn = hideAddBtn;
    }

    /**
     * Also sets isUnsyncOrder, which bindSKU passes to each product row, and textChange, which is
     * applied when the quantity field gains focus.
     */
    public MyViewPagerItemsListAdapter(BaseForm baseForm, Context context,
                                       String blobToken, ArrayList<SMStockMaster> arrayList,
                                       OnQuantityChangeListener listener,
                                       String currency, boolean isOrderPromotionEnabled, boolean enableDeleteButton, boolean isUnsyncOrder, boolean hideAddBtn, boolean textChange) {
        this.baseForm = baseForm;
        this.context = context;
        styles = StyleInitializer.getInstance(context);
        this.mBlobToken = blobToken;
        this.mListener = listener;
        this.mCurrency = currency;
        this.isOrderPromotionEnabled = isOrderPromotionEnabled;
        this.enableDeleteButton = enableDeleteButton;
        this.isUnsyncOrder = isUnsyncOrder;
        this.hideAddBtn = hideAddBtn;
        this.textChange = textChange;
    }

/**
 * Only rows bound after this call get the listener, so set it before the list is shown or rebind
 * the rows.
 */
public void setListener(OfferClickListener listener){
        this.listener = listener;
}
    /**
     * Stores the reference only; the caller must notify the adapter for the change to show.
     */
    public void setDataModelList(ArrayList<SMStockMaster> list) {
        this.dataModelList = list;
    }

    public void setSearchList(ArrayList<SMStockMaster> list){
        this.searchList=list;
    }


    /**
     * Afterwards dataModelList and searchList are the same list object, so changes to one show in
     * the other.
     */
    public void resetList(){
        this.dataModelList=searchList;
        this.notifyDataSetChanged();
    }


    // 1 = product (sku) row, 2 = video row
    @Override
    public int getItemViewType(int pos) {


        // getView_type must not be null; "sku" in any letter case gives a product row, and every
        // other value gives a video row.
        if (dataModelList.get(pos).getView_type().equalsIgnoreCase("sku")) {
            return 1;
        }
        return 2;
    }

    @Override
    public MyViewPagerItemsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type returned by getItemViewType (1 or 2), not a list
        // position.
        if (position == 1) {
            ListItemOrderSuggestedBinding itemSKUBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.list_item_order_suggested, parent, false);
            return new MyViewPagerItemsListAdapter.ViewHolder(itemSKUBinding);
        } else {
            ListItemOrderVideoBinding itemSKUBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.list_item_order_video, parent, false);
            return new MyViewPagerItemsListAdapter.ViewHolder(itemSKUBinding);
        }
    }

    @Override
    public void onBindViewHolder(MyViewPagerItemsListAdapter.ViewHolder holder, int position) {
        SMStockMaster item = dataModelList.get(position);
        // Each holder carries only the binding that matches its type, so the bind method must
        // follow the same type test used in onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            holder.bindSKU(item,hideAddBtn,textChange);
            // The adapter itself is the click target that the layout calls for add, plus, minus
            // and delete.
            holder.itemSKUBinding.setItemClickListener(this);
            if(listener!=null){
                holder.itemSKUBinding.offers.setItemclick(listener);
            }
        } else {
            holder.bindVideo(item);
            holder.itemVideoBinding.setItemClickListener(this);
        }

    }


    public List<SMStockMaster> getList() {
        return dataModelList;
    }


    @Override
    public int getItemCount() {
        // Returns the size for a non-empty list and 0 for an empty one, the same value as size().
        return dataModelList.size() > 0 ? dataModelList.size() : 0;
    }

    @Override
    public void playVideo(SMStockMaster obj, int pos) {
        // The blob token is added to the item URL in the same way as for the thumbnails.
        OrderVideoFragment fragment =
                new OrderVideoFragment(baseForm, obj, obj.getUrl() + mBlobToken);
        FragmentTransaction transaction = baseForm.smScreenManager.manager.beginTransaction();
        transaction.add(baseForm.layout.getId(), fragment);
        transaction.addToBackStack("OrderVideo");
        // The main activity's counter goes up by one for each fragment added here with a
        // back-stack entry.
        AppData.getInstance().mainActivity.addedFragmentCount++;
        transaction.commit();
    }

    @Override
    public Filter getFilter() {
       return new Filter() {
           @Override
           protected FilterResults performFiltering(CharSequence charSequence) {
               // A null or empty searchList gives an empty result; an empty query copies every
               // item of searchList into a new list.
               ArrayList<SMStockMaster> substancesfiltered=searchList;
               ArrayList<SMStockMaster> filteredList=new ArrayList<>();
               if(substancesfiltered!=null&&substancesfiltered.size()>0) {


                   if (!TextUtils.isEmpty(charSequence)) {
                       for (SMStockMaster item : substancesfiltered) {
                           // Case-insensitive substring match on description; for example the
                           // query "syr" matches "Cough Syrup". An item with a null description
                           // would throw here.
                           if (item.description.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                               filteredList.add(item);
                           }
                       }
                   }else {
                       filteredList.addAll(substancesfiltered);
                   }
               }

               FilterResults filterResults = new FilterResults();
               filterResults.values = filteredList;
               filterResults.count = filteredList.size();
               return filterResults;
           }

           @Override
           protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
               // Replaces the shown list with the new result list. The adapter is not notified
               // here; the host gets the list through notifyListItems and must refresh the view.
               dataModelList=(ArrayList<SMStockMaster>)filterResults.values;
               mListener.notifyListItems(dataModelList);


           }
       };
    }


    @Override
    public void addtocart(SMStockMaster stock, int position, View view) {
        // The host receives the item before calculateTotalMrp updates its totalmrp, so it sees the
        // earlier total at the time of the call. A qty of 0 only shows a toast.
        if (stock.getQty() > 0) {
            mListener.addToCart(stock);
            calculateTotalMrp(stock);
        }
        else {
            Toast.makeText(this.context, "Qty should be greater than 0",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onplusClick(SMStockMaster stock, int position) {
        // Makes later onTextChange calls take the first branch, which pushes typed changes to the
        // host.
        this.isUnsyncChange = true;
        stock.setQty(stock.getQty() + 1);
        // A non-empty totalmrp marks an item whose total has already been computed. Without one,
        // only qty changes and the host is not called.
        if(!TextUtils.isEmpty(stock.getTotalmrp())) {
            calculateTotalMrp(stock);
            mListener.addToCart(stock);
        }
    }

    @Override
    public void onminusClick(SMStockMaster stock, int position) {
        this.isUnsyncChange = true;
        // Items whose attr18 is "offerapplied" or "productofferapplied" cannot be lowered; the
        // host shows a scheme alert and qty is left unchanged.
        if (stock.getAttr18() != null && !TextUtils.isEmpty(stock.getAttr18()) && stock.getAttr18().equalsIgnoreCase("offerapplied")
                || stock.getAttr18() != null && !TextUtils.isEmpty(stock.getAttr18()) && stock.getAttr18().equalsIgnoreCase("productofferapplied")) {
            mListener.showAlertForScheme(stock);
            return;
        }
        if (stock.getQty() > 0) {
        stock.setQty(stock.getQty() - 1);
        // When qty drops to 0 the host gets itemDelete first, and the code below may still call
        // addToCart if a total exists.
        if (stock.getQty() == 0) {
            mListener.itemDelete(stock);
        }
        }
        else {
            Toast.makeText(this.context, "Qty cannot be less than 0",Toast.LENGTH_SHORT).show();
        }

        // Runs after both the decrement and the toast path, so an item already at 0 gets its total
        // recomputed again.
        if(!TextUtils.isEmpty(stock.getTotalmrp())) {
            calculateTotalMrp(stock);
            mListener.addToCart(stock);
        }
    }

    @Override
    public void onItemDelete(SMStockMaster stock){
        mListener.itemDelete(stock);
    }


    /**
     * Writes the line total into totalmrp. With an offer, unit price = mrp − (mrp − offermrp) /
     * taxValue; for example mrp 100, offermrp 80, taxValue 2 gives 100 − 10 = 90, and qty 3 gives
     * "270.00". mrp, and taxValue in the offer case, must parse as numbers or a
     * NumberFormatException is thrown.
     */
    public void calculateTotalMrp(SMStockMaster stock){
        if (!TextUtils.isEmpty(stock.getOffermrp()) && Double.parseDouble(stock.getOffermrp()) > 0) {
            double result = (Double.parseDouble(stock.getMrp()) - Double.parseDouble(stock.getOffermrp()))
                    / Double.parseDouble(stock.getTaxValue());
            double totalMRP = Double.parseDouble(String.valueOf(Double.parseDouble(stock.getMrp()) - result)) * stock.getQty();
            // Rounds to at most two decimals with DecimalFormat's default HALF_EVEN mode. US
            // symbols keep a dot separator so Double.valueOf can parse the text whatever the
            // device locale is.
            Double withDecimal = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalMRP));
            String _valueNonCommify = String.format(Locale.US, "%.2f", withDecimal);
            // A total of zero or less clears totalmrp, and the isEmpty(getTotalmrp()) guards
            // elsewhere then stop sending the item to the host.
            if (withDecimal <= 0) {
                stock.setTotalmrp(null);
            }else {
                stock.setTotalmrp(_valueNonCommify);
            }
        } else {
            // Without a positive offer price, the total is mrp × qty; for example 45.5 × 2 gives
            // "91.00".
            double totalMRP = Double.parseDouble(stock.getMrp()) * stock.getQty();
            Double withDecimal = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalMRP));
            String _valueNonCommify = String.format(Locale.US, "%.2f", withDecimal);
            if (withDecimal <= 0) {
                // With the delete button enabled, a zero total is kept as the non-empty "0.0", so
                // later plus and minus clicks still reach the host.
                if (enableDeleteButton) {
                    stock.setTotalmrp("0.0");
                } else {
                    stock.setTotalmrp(null);
                }
            }else {
                stock.setTotalmrp(_valueNonCommify);
            }
        }
    }

    /**
     * Returns the same live list as getList, not a copy.
     */
    public ArrayList<SMStockMaster> getListData() {
        return dataModelList;
    }

    /**
     * Each holder fills only one of the two bindings and leaves the other null, so bindSKU and
     * bindVideo must only be called on a holder of the matching type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ListItemOrderSuggestedBinding itemSKUBinding;
        private ListItemOrderVideoBinding itemVideoBinding;

        public ViewHolder(ListItemOrderSuggestedBinding itemSKUBinding) {
            super(itemSKUBinding.getRoot());
            this.itemSKUBinding = itemSKUBinding;
        }

        public ViewHolder(ListItemOrderVideoBinding itemVideoBinding) {
            super(itemVideoBinding.getRoot());
            this.itemVideoBinding = itemVideoBinding;
        }

        public MutableLiveData<String> value = new MutableLiveData<>();

        /**
         * Updates qty from the quantity text. After a plus or minus click, empty or null text
         * gives qty 0 and text of up to 8 characters is parsed, and both push to the host if a
         * total exists. Eight digits always fit in an int, and longer text is ignored. Text that
         * is not a number makes Integer.parseInt throw.
         */
        public void onTextChange(Editable s, SMStockMaster stock, boolean firstTime,boolean isUserEdit) {
            if(isUnsyncChange){
                if (s != null && s.toString().length() == 0 || s == null) {
                    stock.setQty(0);
                    if(!TextUtils.isEmpty(stock.getTotalmrp())) {
                        calculateTotalMrp(stock);
                        mListener.addToCart(stock);
                    }
                } else if (s.toString().length() <= 8) {
                    stock.setQty(Integer.parseInt(s.toString()));
                    if(!TextUtils.isEmpty(stock.getTotalmrp())) {
                        calculateTotalMrp(stock);
                        mListener.addToCart(stock);
                    }
                }
            }else {
                isUnsyncChange = false;
                // In this branch, clearing the text sets qty to 0 and recomputes the total but
                // does not call the host.
                if (s != null && s.toString().length() == 0 || s == null) {
                    stock.setQty(0);
                    if (!TextUtils.isEmpty(stock.getTotalmrp())) {
                        calculateTotalMrp(stock);
                    }
                } else if (s.toString().length() <= 8 && isUserEdit) {
                    stock.setQty(Integer.parseInt(s.toString()));
                    if (!TextUtils.isEmpty(stock.getTotalmrp()) ||  s.toString().length() <= 8) {
                        calculateTotalMrp(stock);
                    }
                }
                else if (s.toString().length() <= 8){
                    if(!firstTime){
                        if (isUserEdit) {
                            stock.setQty(Integer.parseInt(s.toString()));
                            if (!TextUtils.isEmpty(stock.getTotalmrp())) {
                                calculateTotalMrp(stock);
                                mListener.addToCart(stock);
                            }
                        }
                    }
                }
            }

        }

        /**
         * The add-button flag comes from the adapter field, while the textChange argument is held
         * by the focus listener below.
         */
        public void bindSKU(SMStockMaster stock, boolean hideAddBtn, boolean textChange) {
            itemSKUBinding.setStock(stock);
            itemSKUBinding.setCurrency(mCurrency);
            itemSKUBinding.setPosition(getLayoutPosition());
            itemSKUBinding.setViewholder(this);
            itemSKUBinding.setIsUnsyncOrder(isUnsyncOrder);
            itemSKUBinding.setHideAddBtn(MyViewPagerItemsListAdapter.this.hideAddBtn);
            // textChange is applied to the binding only when the quantity field gains focus, not
            // when it loses focus.
            itemSKUBinding.tvqty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b){
                        itemSKUBinding.setTextChange(textChange);
                    }
                }
            });
            // Color.parseColor throws if the style map has no valid "PrimaryColor" entry.
            itemSKUBinding.productMop.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor")));
            if (enableDeleteButton){
                // Rows added by an offer (attr16 "fromoffer") have no remove icon and disabled
                // plus and minus buttons. The setIsVisible(false) here is overwritten by the
                // offers block further down.
                if (stock.getAttr16() != null && !TextUtils.isEmpty(stock.getAttr16()) && stock.getAttr16().equalsIgnoreCase("fromoffer")) {
                    itemSKUBinding.ivRemoveProduct.setVisibility(View.GONE);

                    itemSKUBinding.btnplus.setEnabled(false);
                    itemSKUBinding.btnminus.setEnabled(false);
                    itemSKUBinding.setIsVisible(false);
                } else {
                    itemSKUBinding.ivRemoveProduct.setVisibility(View.VISIBLE);
                    itemSKUBinding.btnplus.setEnabled(true);
                    itemSKUBinding.btnminus.setEnabled(true);
                }

                // Label text: offer rows show "Summary Offer Product" when attr15 is "Bill Level"
                // and "Offer Product" otherwise. Other rows show attr11 unless it is empty or the
                // literal text "NULL".
                if (stock.getAttr16() != null && !TextUtils.isEmpty(stock.getAttr16()) && stock.getAttr16().equalsIgnoreCase("fromoffer")) {
                    itemSKUBinding.schemename.setVisibility(View.VISIBLE);
                    if (stock.getAttr15() != null && !TextUtils.isEmpty(stock.getAttr15()) && stock.getAttr15().equalsIgnoreCase("Bill Level")) {
                        itemSKUBinding.schemename.setText("Summary Offer Product");
                    } else {
                        itemSKUBinding.schemename.setText("Offer Product");
                    }
                } else {
                    if (stock.getAttr11() != null && !TextUtils.isEmpty(stock.getAttr11()) && !stock.getAttr11().equalsIgnoreCase("NULL")) {
                        itemSKUBinding.schemename.setVisibility(View.VISIBLE);
                        itemSKUBinding.schemename.setText(stock.getAttr11());
                    } else {
                        itemSKUBinding.schemename.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without the delete option, the scheme label and remove icon are hidden and both
                // buttons are always enabled.
                itemSKUBinding.schemename.setVisibility(View.GONE);
                itemSKUBinding.ivRemoveProduct.setVisibility(View.GONE);

                itemSKUBinding.btnplus.setEnabled(true);
                itemSKUBinding.btnminus.setEnabled(true);
            }

            // Typing a quantity is blocked for offer-applied and offer-added rows, which matches
            // the minus-click rule.
            if (stock.getAttr18() != null && !TextUtils.isEmpty(stock.getAttr18()) && stock.getAttr18().equalsIgnoreCase("offerapplied")
                    ||stock.getAttr18() != null && !TextUtils.isEmpty(stock.getAttr18()) && stock.getAttr18().equalsIgnoreCase("productofferapplied") ) {
                itemSKUBinding.tvqty.setEnabled(false);
            } else if (stock.getAttr16() != null && !TextUtils.isEmpty(stock.getAttr16()) && stock.getAttr16().equalsIgnoreCase("fromoffer")) {
                itemSKUBinding.tvqty.setEnabled(false);
            } else {
                itemSKUBinding.tvqty.setEnabled(true);
            }

            // A positive offer price shows the saving per pack; for example mrp 120 and offermrp
            // 99.5 give 20.5. As a side effect the saving is stored in attr3.
            if (!TextUtils.isEmpty(stock.getOffermrp())) {
                if (Double.parseDouble(stock.getOffermrp()) > 0) {
                    double result = Double.parseDouble(stock.getMrp()) - Double.parseDouble(stock.getOffermrp());
                    Double withDecimal = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(result));
                    if(withDecimal > 0) {
                        itemSKUBinding.productSaving.setText("Save " + context.getResources().getString(R.string.rupee) + withDecimal + "/Pack");
                        stock.setAttr3(String.valueOf(withDecimal));
                        itemSKUBinding.productMrp.setVisibility(View.VISIBLE);
                        itemSKUBinding.productSaving.setVisibility(View.VISIBLE);
                    }else {
                        itemSKUBinding.productSaving.setVisibility(View.GONE);
                        itemSKUBinding.productMrp.setVisibility(View.GONE);
                    }

                } else {
                    itemSKUBinding.productSaving.setVisibility(View.GONE);
                    itemSKUBinding.productMrp.setVisibility(View.GONE);
                }
            } else {
                itemSKUBinding.productSaving.setVisibility(View.GONE);
                itemSKUBinding.productMrp.setVisibility(View.GONE);
            }

            // Rows with no URL hide the image; otherwise the blob token is appended to the URL to
            // load it.
            if (!TextUtils.isEmpty(stock.getUrl())) {
                itemSKUBinding.ivproduct.setVisibility(View.VISIBLE);
                SMStockMaster.loadImage(itemSKUBinding.ivproduct, stock.getUrl() + mBlobToken);
            } else {
                itemSKUBinding.ivproduct.setVisibility(View.GONE);
            }
            // The offers panel is shown when promotions are on and a schemeid is set, or when
            // promotions are off and offersList has entries; in all other cases it is hidden.
            if (isOrderPromotionEnabled && stock != null && stock.getSchemeid() != null && !TextUtils.isEmpty(stock.getSchemeid())) {
                itemSKUBinding.setIsVisible(true);
                itemSKUBinding.offers.setStock(stock);
                itemSKUBinding.offers.setPosition(getLayoutPosition());
            } else if (!isOrderPromotionEnabled && stock != null && stock.getOffersList() != null && stock.getOffersList().size()>0)
            {
                itemSKUBinding.setIsVisible(true);
                itemSKUBinding.offers.setStock(stock);
                itemSKUBinding.offers.setPosition(getLayoutPosition());
            }
            else {
                itemSKUBinding.setIsVisible(false);
            }

        }

        /**
         * Binds the thumbnail the same way as product images, then the description and a
         * "Published : " caption built from titleviewtype.
         */
        public void bindVideo(SMStockMaster stock) {
            itemVideoBinding.setStock(stock);
            itemVideoBinding.setPosition(getLayoutPosition());
            if (!TextUtils.isEmpty(stock.getUrl())) {
                itemVideoBinding.ivvideo.setVisibility(View.VISIBLE);
                SMStockMaster.loadImage(itemVideoBinding.ivvideo, stock.getUrl() + mBlobToken);
            } else {
                itemVideoBinding.ivvideo.setVisibility(View.GONE);
            }
            itemVideoBinding.videoDescription.setText(stock.getDescription());
            itemVideoBinding.tvPublishDate.setText("Published : "+ stock.getTitleviewtype());

        }

    }


    /**
     * Static adapter for scheme display rows; it shares no state with the outer adapter.
     */
    public static class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.MyViewHolder> {
        ArrayList<SMSchemeDisplay> list = new ArrayList<>();

        /**
         * Replaces the reference and redraws every row at once.
         */
        public void setList(ArrayList<SMSchemeDisplay> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemOfferValuesBinding binding = ItemOfferValuesBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ItemOfferValuesBinding binding;

            public MyViewHolder(ItemOfferValuesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bindViews(SMSchemeDisplay display) {
                binding.setOffer(display);
            }
        }

    }
}
