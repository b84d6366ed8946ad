/*
 * Abstract binding base that exposes a layout's progress bar and recycler view as final fields set
 * once by the constructor. It tracks no observable fields, so dirty-flag handling is left to the
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuoteListBase extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvQuote;


    public QuoteListBase(Object bindingComponent, View view, ProgressBar progressBar, RecyclerView rvQuote) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.rvQuote = rvQuote;
    }
}
