package app.di;

/**
 * The application component's injector for GlobalApp, which has nothing injected.
 */
public interface GeneratedComponent {
}
