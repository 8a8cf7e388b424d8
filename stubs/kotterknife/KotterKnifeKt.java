// Stand-in for kotterknife.KotterKnifeKt, the Java facade of kotterknife's bindView under the name
// that older Java callers use; it hands over to kotterknife.ButterKnifeKt.
package kotterknife;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;

/**
 * Java entry point for fragments, the same as {@link ButterKnifeKt#bindView(Fragment, int)}.
 */
public final class KotterKnifeKt {

    private KotterKnifeKt() {
    }

    /**
     * @param fragment the fragment whose view holds the view
     * @param id       the view's id
     * @return a delegate that finds the view on its first read
     */
    public static <V extends View> ReadOnlyProperty<Fragment, V> bindView(Fragment fragment, int id) {
        return ButterKnifeKt.bindView(fragment, id);
    }
}
