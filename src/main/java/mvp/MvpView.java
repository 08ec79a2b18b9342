package mvp;

import autodispose2.AutoDisposeConverter;

/**
 * A screen a presenter works for: bindAutoDispose ties each request to the screen's lifecycle.
 */
public interface MvpView {
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
