package components;

public interface ComponentHolder {
}
