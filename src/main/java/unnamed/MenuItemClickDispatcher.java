/*
 * In mode 0, from the no-argument constructor, target must later hold a Method and handler its
 * receiver; in mode 1 each item passes through the MenuItemMapper before reaching the listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

/** Forwards menu item clicks either to a reflected handler method or to a wrapped listener. */
public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
	public static final Class[] parameterTypes = {MenuItem.class};

	public final int mode;
	public Object handler;
	public Object target;

	public MenuItemClickDispatcher() {
		this.mode = 0;
	}

	public MenuItemClickDispatcher(MenuItemMapper mapper, MenuItem.OnMenuItemClickListener listener) {
		this.mode = 1;
		this.target = mapper;
		this.handler = listener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		switch (this.mode) {
			case 0:
				Object receiver = this.handler;
				Method method = (Method) this.target;
				try {
					boolean handled;
					// A method returning boolean decides whether the click is handled; a method
					// with any other return type is invoked and the click counts as handled.
					if (method.getReturnType() == boolean.class) {
						handled = (boolean) ((Boolean) method.invoke(receiver, item));
					} else {
						method.invoke(receiver, item);
						handled = true;
					}
					return handled;
				} catch (Exception e) {
					// Reflection failures, including exceptions thrown inside the handler method,
					// surface as an unchecked RuntimeException.
					throw new RuntimeException(e);
				}
			default:
				return ((MenuItem.OnMenuItemClickListener) this.handler).onMenuItemClick(((MenuItemMapper) this.target).map(item));
		}
	}
}
