/*
 * Turns each integer code in the list into a localized label, using the lookup class that matches
 * the profile category given at construction. In convert, the category is compared with the five
 * EditUserTypeDef constants, and the matching branch calls that class's getString with the
 * adapter's Context.
 */
package com.velvotec.knoknok.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.mine.data.DrinkType;
import com.velvotec.knoknok.mine.data.EditUserType;
import com.velvotec.knoknok.mine.data.EmotionalType;
import com.velvotec.knoknok.mine.data.GraduationType;
import com.velvotec.knoknok.mine.data.ReligionType;
import com.velvotec.knoknok.mine.data.SmokeType;

import java.util.List;

public class EditReligionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;
    /**
     * This is an EditUserTypeDef category and is fixed for the adapter's life. A value outside 1
     * to 5 matches no branch, so the row's TextView keeps whatever text the layout or a recycled
     * row left in it.
     */
    private int type;

    public EditReligionAdapter(Context context, List<Integer> data, int Type) {
        super(R.layout.item_edit_religion, data);
        this.context = context;
        this.type = Type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        TextView tv = holder.getView(R.id.tv);
        if (type == EditUserType.EditUserTypeDef.EMOTIONAL) {
            tv.setText(EmotionalType.getString(item,context));
        } else if (type == EditUserType.EditUserTypeDef.SMOKE) {
            tv.setText(SmokeType.getString(item,context));
        } else if (type == EditUserType.EditUserTypeDef.DRINK) {
            tv.setText(DrinkType.getString(item,context));
        } else if (type == EditUserType.EditUserTypeDef.RELIGION) {
            // Example: with type 4 and item 9, ReligionType returns the Buddhism string.
            tv.setText(ReligionType.getString(item,context));
        } else if (type== EditUserType.EditUserTypeDef.GRADUATION){
            tv.setText(GraduationType.getString(item,context));
        }
    }
}
