package appbase;

import android.app.Application;

/**
 * The application base that the generated component holder extends.
 */
public abstract class BaseApplication extends Application {
}
