/*
 * Subclasses pass their root view and observed-field count up to ViewDataBinding and add only
 * their view fields and dirty-flag handling.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings here: their layouts declare no variables and observe no fields, so a
 * variable is never taken and a field change never asks for a rebind.
 */
public abstract class NoVariableBinding extends ViewDataBinding {

    protected NoVariableBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable fields the subclass tracks;
        // PosterShareBinding passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
