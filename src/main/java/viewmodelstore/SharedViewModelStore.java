package viewmodelstore;

/**
 * The lifecycle shared by the view models of one activity.
 */
public interface SharedViewModelStore {
}
