// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGABanner), AndroidX flavour: a RelativeLayout
// with a ViewPager of ImageViews, one per model, filled by the Adapter; a tap goes to the Delegate.
// No auto-play and no indicator.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView item = new ImageView(container.getContext());
                Object model = models.get(position);
                if (adapter != null) adapter.fillBannerItem(BGABanner.this, item, model, position);
                item.setOnClickListener(v -> {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, item, model, position);
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Each call adds one more listener here, whereas BGABanner keeps only the last listener set.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** tips: a caption per model (not shown by this stand-in). */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) this.models.addAll(models);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
