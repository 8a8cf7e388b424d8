/*
 * Shows a titled, horizontal list of trailers, and tapping one opens its video in the YouTube app
 * or in a browser. The constructor inflates the container layout into this vertical LinearLayout,
 * binds its views and applies title text and colour from XML attributes. It also sets up the list
 * to scroll sideways with edge spacing. build then trims the list to maxItems, creates a trailer
 * binder on mListItemResourceId with the click handler, and installs a new adapter. Unlike
 * TitleListLayout, it has no view-all label, and its binder is fixed here rather than supplied by
 * a subclass.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Trailer;
import com.dalvitro.cinematics.ui.binders.TrailerListItemViewBinder;
import com.dalvitro.cinematics.ui.decoration.EdgeSpacingDecoration;
import com.dalvitro.cinematics.ui.holders.TrailerListItemViewHolder;

import io.c0nnector.github.least.LeastView;
import io.c0nnector.github.least.Binder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotterknife.ButterKnifeKt;

public final class TrailerListLayout extends LinearLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Descriptors passed to the view delegates; getTitle uses index 0 and getListView uses index
     * 1.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrailerListLayout.class), "title", "getTitle()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrailerListLayout.class), "listView", "getListView()Lio/c0nnector/github/least/LeastView;"))};
    /**
     * Default item layout, assigned in the static block at the end of the class and used when XML
     * gives none.
     */
    private static int mListItemLayout;
    /**
     * Default container layout; it is static and mutable, so every instance shares it.
     */
    private static int mContainerLayout = R.layout.layout_header_list;
    /**
     * Optional, so getTitle returns null when the container has no title view.
     */
    private final ReadOnlyProperty title$delegate = ButterKnifeKt.bindOptionalView(this, R.id.title);
    private final ReadOnlyProperty listView$delegate = ButterKnifeKt.bindView(this, R.id.leastView);
    /**
     * -1 means every trailer is shown.
     */
    private int maxItems = -1;
    /**
     * Set from XML in the constructor and passed to the binder on each build.
     */
    private int mListItemResourceId = -1;
    private Unbinder unbinder;

    public TrailerListLayout(Context context) {
        // Mask 6 replaces both attrs and defStyleAttr with their defaults, null and 0.
        this(context, null, 0, 6, null);
    }

    public TrailerListLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * TrailerListLayout constructor, sets up view and styles views according to XML attributes.
     *
     * @param context      the view's context
     * @param attrs        the attributes defined in XML
     * @param defStyleAttr defined style attributes
     */
    public TrailerListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.layout, 0, 0);
        try {
            int containerLayout = typedArray.getResourceId(4, mContainerLayout);
            // Integer.MIN_VALUE marks an unset attribute. Its setter is then skipped, as it also
            // is when there is no title view.
            int titleText = typedArray.getResourceId(8, Integer.MIN_VALUE);
            int titleColor = typedArray.getResourceId(7, Integer.MIN_VALUE);
            this.mListItemResourceId = typedArray.getResourceId(2, mListItemLayout);
            int horizontalSpacing = typedArray.getDimensionPixelSize(3, 0);
            // The container's children are added to this view and bound here, before any getter
            // reads them.
            this.unbinder = ButterKnife.bind(LayoutInflater.from(context).inflate(containerLayout, this, true));
            if (!(titleText == Integer.MIN_VALUE || getTitle() == null)) {
                setTitleText(titleText);
            }
            if (!(titleColor == Integer.MIN_VALUE || getTitle() == null)) {
                setTitleColor(titleColor);
            }
            // Horizontal spacing from XML defaults to 0 pixels; the app's edge padding dimension
            // is the second argument.
            getListView().addItemDecoration(new EdgeSpacingDecoration(horizontalSpacing, context.getResources().getDimensionPixelSize(R.dimen.padding_edge)));
            // Orientation 0 is LinearLayoutManager.HORIZONTAL.
            getListView().setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            getListView().setHasFixedSize(true);
        } finally {
            // Recycling in finally returns the TypedArray even if inflation or binding fails.
            typedArray.recycle();
        }
    }

    // Applies the default arguments selected by the bit mask
    public TrailerListLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final TextView getTitle() {
        return (TextView) this.title$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final LeastView getListView() {
        return (LeastView) this.listView$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final int getMaxItems() {
        return this.maxItems;
    }

    public final void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public final int getMListItemResourceId() {
        return this.mListItemResourceId;
    }

    public final void setMListItemResourceId(int mListItemResourceId) {
        this.mListItemResourceId = mListItemResourceId;
    }

    public final void build(List<? extends Object> list) {
        List items = list;
        // Example: with maxItems 4 and 10 trailers, the first 4 are kept. With 3 trailers, or with
        // maxItems -1, the list is used as given.
        if (this.maxItems != -1 && list.size() > this.maxItems) {
            items = CollectionsKt.take(list, this.maxItems);
        }
        // Each build creates a new binder for Trailer items and TrailerListItemViewHolder, which
        // inflates mListItemResourceId for every row.
        Binder viewBinder = new TrailerListItemViewBinder(Trailer.class, TrailerListItemViewHolder.class, this.mListItemResourceId);
        viewBinder.setListItemClickListener(new io.c0nnector.github.least.ListItemListener<TrailerListItemViewHolder, Trailer>() {
            @Override
            public final void onListItemClick(TrailerListItemViewHolder holder, Trailer trailer, int position) {
                // Opens the trailer in the YouTube app, or in a browser when the app is missing
                try {
                    // The app URI and the web URL both use the tapped trailer's source key.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("vnd.youtube:" + trailer.getSourceKey()));
                    TrailerListLayout.this.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + trailer.getSourceKey()));
                    TrailerListLayout.this.getContext().startActivity(intent);
                }
            }
        });
        io.c0nnector.github.least.LeastAdapter.Builder builder = new io.c0nnector.github.least.LeastAdapter.Builder();
        builder.binder(viewBinder);
        // The adapter is filled before it is attached, and it replaces any adapter from an earlier
        // build.
        io.c0nnector.github.least.LeastAdapter adapter = builder.build(getContext());
        adapter.add(items);
        getListView().setAdapter(adapter);
        // Nested scrolling is turned off so this horizontal list does not join the enclosing
        // scroll.
        getListView().setNestedScrollingEnabled(false);
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the views bound in the constructor.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    public final void setTitleText(CharSequence charSequence) {
        if (getTitle() != null) {
            getTitle().setText(charSequence);
        }
    }

    /**
     * Resolves the string resource and passes it to the CharSequence overload, which does nothing
     * when there is no title view.
     */
    public final void setTitleText(int resourceId) {
        String string = getResources().getString(resourceId);
        setTitleText(string);
    }

    /**
     * Takes a colour resource id and resolves it through the view's resources.
     */
    public final void setTitleColor(int resourceId) {
        TextView title = getTitle();
        title.setTextColor(getResources().getColor(resourceId));
    }

    /**
     * Holds no members; the public constructor that takes the marker only forwards to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Sets the default item layout when the class is loaded, before any constructor reads
        // mListItemLayout.
        int itemLayout = R.layout.list_item_trailer;
        mListItemLayout = itemLayout;
    }
}
