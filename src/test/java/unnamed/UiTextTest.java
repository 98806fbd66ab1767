/*
 * Runs text-side UI internals under Robolectric with a themed context. EmojiTextViewSupport is
 * checked for how it adds and removes emoji filters and wraps transformation methods.
 * AllCapsTransformationMethod is checked for locale-dependent upper-casing and null input.
 * TextInputStartLayout's visibility is checked against its icon and prefix, both set in code and
 * declared as attributes. LookupInterpolator is checked for linear interpolation between evenly
 * spaced samples and clamping outside 0 to 1.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;
import com.player.zid.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text-side UI internals: emoji support, all caps, the start-icon strip, the lookup interpolator. */
@RunWith(RobolectricTestRunner.class)
public class UiTextTest {
    /**
     * The views and styled attributes are built with the app's theme wrapped around the
     * application.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zid);

    @Test
    public void emojiSupportAddsItsFilterOnceAndRemovesEveryEmojiFilter() {
        TextView view = new TextView(context);
        InputFilter length = new InputFilter.LengthFilter(5);
        // The view starts with a length filter and an EmojiFilter that is not the support's own.
        view.setFilters(new InputFilter[] {length, new EmojiFilter(view)});
        EmojiTextViewSupport support = new EmojiTextViewSupport(view);

        // The support appends its own filter and keeps the existing one: 2 + 1 = 3.
        InputFilter[] enabled = support.applyInputFilters(view.getFilters());
        assertEquals(3, enabled.length);
        assertSame(support.emojiFilter, enabled[2]);
        // When its own filter is already present, the same array instance comes back.
        assertSame(enabled, support.applyInputFilters(enabled));

        // Disabling removes every EmojiFilter, both its own and the earlier one, leaving only the
        // length filter.
        support.setEnabled(false);
        assertArrayEquals(new InputFilter[] {length}, view.getFilters());

        // Enabling again appends only its own filter and wraps the view's transformation method.
        support.setEnabled(true);
        assertArrayEquals(new InputFilter[] {length, support.emojiFilter}, view.getFilters());
        assertTrue(view.getTransformationMethod() instanceof EmojiTransformation);
    }

    @Test
    public void emojiSupportLeavesPasswordsUnwrappedAndUnwrapsWhenDisabled() {
        TextView view = new TextView(context);
        EmojiTextViewSupport support = new EmojiTextViewSupport(view);
        PasswordTransformationMethod password = PasswordTransformationMethod.getInstance();
        // A password transformation is returned as the same instance, not wrapped.
        assertSame(password, support.wrapTransformationMethod(password));

        AllCapsTransformationMethod caps = new AllCapsTransformationMethod();
        EmojiTransformation wrapped = (EmojiTransformation) support.wrapTransformationMethod(caps);
        // Setting the field directly, instead of calling setEnabled, leaves the view untouched;
        // while disabled, a wrapped method is unwrapped back to the inner one.
        support.enabled = false;
        assertSame(caps, support.wrapTransformationMethod(wrapped));
    }

    @Test
    public void allCapsUsesItsLocaleAndKeepsNull() {
        AllCapsTransformationMethod caps = new AllCapsTransformationMethod();
        // The Turkish locale upper-cases i to the dotted İ, while English gives a plain I.
        caps.locale = new Locale("tr");
        TextView view = new TextView(context);
        assertEquals("İSTANBUL", caps.getTransformation("istanbul", view).toString());
        caps.locale = Locale.ENGLISH;
        assertEquals("ISTANBUL", caps.getTransformation("istanbul", view).toString());
        assertNull(caps.getTransformation(null, view));
    }

    @Test
    public void startIconShowsWithADrawableAndHidesWithoutOne() {
        TextInputLayout layout = new TextInputLayout(context);
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.TextInputLayout);
        // With no start icon declared in the theme, the strip starts hidden.
        TextInputStartLayout strip = new TextInputStartLayout(layout, new IconAttributes(context, attributes));
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(R.id.textinput_prefix_text, strip.prefixTextView.getId());

        // A drawable shows both the icon and the strip; null hides both.
        strip.setStartIconDrawable(new ColorDrawable(0xFF00FF00));
        assertEquals(View.VISIBLE, strip.startIconView.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());

        strip.setStartIconDrawable(null);
        assertEquals(View.GONE, strip.startIconView.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());

        // A prefix alone keeps the strip showing.
        strip.prefixText = "$";
        // The prefix field is set directly, so visibility is recomputed by hand.
        strip.updateVisibility();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, strip.prefixTextView.getVisibility());
        attributes.recycle();
    }

    @Test
    public void declaredStartIconAndPrefixAttributesShow() {
        // The end-icon and box-corner attributes are declared too, but only the start icon and
        // prefix are asserted on.
        android.util.AttributeSet declared = org.robolectric.Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startIconDrawable, "@drawable/ic_ad_alert")
                .addAttribute(R.attr.startIconContentDescription, "Search")
                .addAttribute(R.attr.prefixText, "$")
                .addAttribute(R.attr.endIconTint, "#FF0000")
                .addAttribute(R.attr.boxCornerRadiusTopEnd, "4dp")
                .build();
        TypedArray attributes = context.obtainStyledAttributes(declared, R.styleable.TextInputLayout);
        TextInputStartLayout strip = new TextInputStartLayout(new TextInputLayout(context), new IconAttributes(context, attributes));
        // The asserts after recycle() pass, so the strip has already read what it needs in its
        // constructor.
        attributes.recycle();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, strip.startIconView.getVisibility());
        assertEquals("Search", strip.startIconView.getContentDescription().toString());
        assertEquals("$", strip.prefixText.toString());
        assertEquals(View.VISIBLE, strip.prefixTextView.getVisibility());
    }

    @Test
    public void lookupInterpolatorInterpolatesBetweenSamplesAndClampsTheEnds() {
        // Four samples spaced evenly at inputs 0, 1/3, 2/3 and 1.
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0f, 0.5f, 0.6f, 1f}) { };
        // Inputs below 0 clamp to the first sample, and inputs above 1 to the last.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
        // An input of 1/3 lands exactly on the second sample, 0.5.
        assertEquals(0.5f, interpolator.getInterpolation(1f / 3f), 1e-5f);
        // Half way between the second and third samples.
        assertEquals(0.55f, interpolator.getInterpolation(0.5f), 1e-5f);
        // An input of 5/6 lies half way between the samples at 2/3 and 1: (0.6 + 1) / 2 = 0.8.
        assertEquals(0.8f, interpolator.getInterpolation(5f / 6f), 1e-5f);
    }
}
