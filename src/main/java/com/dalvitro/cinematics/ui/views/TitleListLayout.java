/*
 * Provides a vertical, titled section that holds a horizontal LeastView list and a view-all label,
 * and subclasses decide how each item is bound and clicked. The three-argument constructor
 * inflates the container layout into this view and binds it. It then applies title text, colour
 * and view-all text from XML attributes, and sets up the list with edge spacing and a horizontal
 * layout manager. A caller sets maxItems and an optional view-more listener, then calls build,
 * which trims the list, gets a binder and click handling from the subclass, and installs a new
 * adapter. Detaching from the window unbinds the views and drops the view-more listener, so that
 * listener must be set again before a later build.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.decoration.EdgeSpacingDecoration;

import io.c0nnector.github.least.LeastView;
import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotterknife.ButterKnifeKt;

public abstract class TitleListLayout<T, VH extends BaseViewHolder> extends LinearLayout {

    /**
     * Default container and item layouts, used when the matching XML attributes are absent.
     */
    public static final int ContainerLayout = R.layout.layout_header_list;
    public static final int ListItemLayout = R.layout.list_item_title;
    /**
     * Property descriptors passed to each view delegate's getValue. Their order matches the
     * indices used by getTitle, getListView and getViewAll, so a new delegate needs a new entry
     * and its own index.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListLayout.class), "title", "getTitle()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListLayout.class), "listView", "getListView()Lio/c0nnector/github/least/LeastView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListLayout.class), "viewAll", "getViewAll()Landroid/widget/TextView;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * The title is bound as optional, so getTitle returns null when the container layout has no
     * title view, and every title setter checks for that.
     */
    private final ReadOnlyProperty title$delegate = ButterKnifeKt.bindOptionalView(this, R.id.title);
    private final ReadOnlyProperty listView$delegate = ButterKnifeKt.bindView(this, R.id.leastView);
    private final ReadOnlyProperty viewAll$delegate = ButterKnifeKt.bindView(this, R.id.viewAll);
    /**
     * -1 means no limit: build shows the whole list and never reveals the view-all label.
     */
    private int maxItems = -1;
    /**
     * Filled from XML in the constructor with ListItemLayout as the default. This class only
     * stores it, for subclasses to use when they create their binder.
     */
    private int listItemResourceId = -1;
    /**
     * Held weakly so this view does not keep the listener alive; once the listener is collected,
     * get returns null and no click listener is attached.
     */
    private WeakReference<OnClickListener> viewMoreListener;
    private Unbinder unbinder;

    public TitleListLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor passes null attrs and a zero style
        // attribute.
        this(context, null, 0, 6, null);
    }

    public TitleListLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and replaces only defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * TitleListLayout constructor, sets up view and styles views according to XML attributes.
     *
     * @param context      the view's context
     * @param attrs        the attributes defined in XML
     * @param defStyleAttr defined style attributes
     */
    public TitleListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.layout, 0, 0);
        try {
            int containerLayout = typedArray.getResourceId(4, ContainerLayout);
            // Integer.MIN_VALUE marks an attribute that was not set, so the matching setter below
            // is skipped and the layout's own text or colour stays.
            int titleString = typedArray.getResourceId(8, Integer.MIN_VALUE);
            int titleColor = typedArray.getResourceId(7, Integer.MIN_VALUE);
            this.listItemResourceId = typedArray.getResourceId(2, ListItemLayout);
            int viewAllString = typedArray.getResourceId(11, Integer.MIN_VALUE);
            int horizontalSpacing = typedArray.getDimensionPixelSize(3, 0);
            // Inflating with attachToRoot true adds the container's children to this LinearLayout.
            // Binding must happen before any getter below, since the getters look up views inside
            // it.
            this.unbinder = ButterKnife.bind(LayoutInflater.from(context).inflate(containerLayout, this, true));
            if (titleString != Integer.MIN_VALUE && getTitle() != null) {
                setTitleText(titleString);
            }
            if (viewAllString != Integer.MIN_VALUE) {
                setViewAllText(viewAllString);
            }
            if (titleColor != Integer.MIN_VALUE && getTitle() != null) {
                setTitleColor(titleColor);
            }
            // The spacing from XML defaults to 0 pixels; the second argument is the app's edge
            // padding dimension.
            getListView().addItemDecoration(new EdgeSpacingDecoration(horizontalSpacing, context.getResources().getDimensionPixelSize(R.dimen.padding_edge)));
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so items scroll sideways.
            getListView().setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            getListView().setHasFixedSize(true);
        } finally {
            // Recycled in finally so the TypedArray is returned even if inflation or binding
            // throws.
            typedArray.recycle();
        }
    }

    // Applies the default arguments selected by the bit mask
    public TitleListLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Called once per build, so each build gets a new binder.
     */
    public abstract Binder<VH, T> setupViewBinder();

    /**
     * Receives the binder before it is given to the adapter, so click handling is in place when
     * items appear.
     */
    public abstract void addClickListener(Binder<VH, T> viewBinder);

    public void build(List<? extends T> list) {
        // Example: with maxItems 5 and 8 items, items holds the first 5 and showViewMore is true.
        // With 3 items, take returns all 3 and showViewMore is false.
        List<? extends T> items = this.maxItems != -1 ? CollectionsKt.take(list, this.maxItems) : list;
        boolean showViewMore = this.maxItems != -1 && list.size() > this.maxItems;
        Binder<VH, T> viewBinder = setupViewBinder();
        addClickListener(viewBinder);
        // Attaches the view-more handler even while the label stays hidden; showViewAll attaches
        // it again when it reveals the label.
        if (this.viewMoreListener != null) {
            if (this.viewMoreListener.get() != null) {
                TextView viewAll = getViewAll();
                viewAll.setOnClickListener(this.viewMoreListener.get());
            }
        }
        io.c0nnector.github.least.LeastAdapter.Builder builder = new io.c0nnector.github.least.LeastAdapter.Builder();
        builder.binder(viewBinder);
        builder.enableSingleMulti(true);
        // A new adapter replaces any earlier one, so calling build again shows only the new list.
        io.c0nnector.github.least.LeastAdapter adapter = builder.build(getContext());
        getListView().setAdapter(adapter);
        adapter.add((List<Object>) items);
        if (showViewMore) {
            showViewAll();
        }
        // Nested scrolling is turned off so the horizontal list does not take part in the
        // enclosing scroll.
        getListView().setNestedScrollingEnabled(false);
        // The section becomes visible only after its list is filled.
        setVisibility(VISIBLE);
    }

    public final TextView getTitle() {
        return (TextView) this.title$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final LeastView getListView() {
        return (LeastView) this.listView$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final TextView getViewAll() {
        return (TextView) this.viewAll$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final int getMaxItems() {
        return this.maxItems;
    }

    public final void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public final int getListItemResourceId() {
        return this.listItemResourceId;
    }

    public final void setListItemResourceId(int listItemResourceId) {
        this.listItemResourceId = listItemResourceId;
    }

    public final WeakReference<OnClickListener> getViewMoreListener() {
        return this.viewMoreListener;
    }

    public final void setViewMoreListener(OnClickListener listener) {
        this.viewMoreListener = new WeakReference<>(listener);
    }

    public final void setViewMoreListener(WeakReference<OnClickListener> weakReference) {
        this.viewMoreListener = weakReference;
    }

    /**
     * Reveals the label and, if the weakly held listener is still alive, wires it to the label's
     * clicks.
     */
    public void showViewAll() {
        getViewAll().setVisibility(VISIBLE);
        if (this.viewMoreListener != null) {
            OnClickListener listener = this.viewMoreListener.get();
            if (listener != null) {
                getViewAll().setOnClickListener(listener);
            }
        }
    }

    /**
     * After this, build and showViewAll no longer call setOnClickListener, so the label keeps
     * whatever listener it already had.
     */
    public final void removeViewMoreListener() {
        this.viewMoreListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding releases the views bound in the constructor. The listener is cleared as well,
        // so a re-attached view needs setViewMoreListener again.
        super.onDetachedFromWindow();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (this.viewMoreListener != null) {
            this.viewMoreListener = null;
        }
    }

    public final void setTitleText(CharSequence charSequence) {
        if (getTitle() != null) {
            getTitle().setText(charSequence);
        }
    }

    public final void setTitleText(String str) {
        if (getTitle() != null) {
            getTitle().setText(str);
        }
    }

    /**
     * Resolves the string resource, then goes through the String overload, which skips the update
     * when there is no title view.
     */
    public final void setTitleText(int resourceId) {
        String string = getResources().getString(resourceId);
        setTitleText(string);
    }

    /**
     * Takes a colour resource id, not a colour value; getColor resolves it through the view's
     * resources.
     */
    public final void setTitleColor(int resourceId) {
        if (getTitle() != null) {
            getTitle().setTextColor(getResources().getColor(resourceId));
        }
    }

    /**
     * The view-all label is bound as required, so these setters, unlike the title ones, do not
     * check for null.
     */
    public final void setViewAllText(int resourceId) {
        String string = getResources().getString(resourceId);
        setViewAllText(string);
    }

    public final void setViewAllText(String str) {
        getViewAll().setText(str);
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
}
