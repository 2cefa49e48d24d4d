/*
 * Binds a mixed list of titles and selectable options for a RecyclerView through the
 * BaseMultiItemQuickAdapter library class, which picks each row's layout from the item's
 * getItemType value. Option types 0 to 5 share one layout and show their text plus a selected
 * state. Type 6 uses a title layout and shows text only.
 */
package com.caldato.creditmanager.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.TitleBean;
import com.caldato.creditmanager.bean.TypeItemBean;

import java.util.List;

public class SelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //正常item
    public static final int TYPE_ITEM_1 = 0;
    public static final int TYPE_ITEM_2 = 1;
    public static final int TYPE_ITEM_3 = 2;
    public static final int TYPE_ITEM_4 = 3;
    public static final int TYPE_ITEM_5 = 4;
    public static final int TYPE_ITEM_6 = 5;
    //title
    public static final int TYPE_TITLE = 6;

    /**
     * Every type that appears in the data needs an entry here, because the library looks up the
     * layout by type. All six option types map to the same layout.
     */
    public SelectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.adapter_select_title_item);
        addItemType(TYPE_ITEM_1, R.layout.adapter_select_item);
        addItemType(TYPE_ITEM_2, R.layout.adapter_select_item);
        addItemType(TYPE_ITEM_3, R.layout.adapter_select_item);
        addItemType(TYPE_ITEM_4, R.layout.adapter_select_item);
        addItemType(TYPE_ITEM_5, R.layout.adapter_select_item);
        addItemType(TYPE_ITEM_6, R.layout.adapter_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Binding switches on the type, then checks the class before casting. An item whose type
        // and class disagree is left unbound rather than causing a ClassCastException.
        switch (item.getItemType()) {
            case TYPE_ITEM_1:
            case TYPE_ITEM_2:
            case TYPE_ITEM_3:
            case TYPE_ITEM_4:
            case TYPE_ITEM_5:
            case TYPE_ITEM_6:
                if (item instanceof TypeItemBean) {
                    TypeItemBean typeItemBean = (TypeItemBean) item;
                    helper.setText(R.id.item_text, typeItemBean.getContent());
                    // Copies the item's selection flag into the view's selected state, which
                    // state-based resources in the layout can use. This adapter only reads the
                    // flag.
                    helper.getView(R.id.item_text).setSelected(typeItemBean.isSelected());
                }
                break;
            case TYPE_TITLE:
                if (item instanceof TitleBean) {
                    TitleBean titleBean = (TitleBean) item;
                    helper.setText(R.id.item_text, titleBean.getContent());
                }
                break;
            default:
                break;
        }
    }
}
