/*
 * Stores one preference under a string key, and its kind code picks how the value is read from
 * SharedPreferences, written back and created when missing. Kinds 0, 5 and 6 are booleans, 1 and 2
 * are ints, 7 is a string and 9 is a JSONObject stored as text. Kind 8 changes only the default, a
 * random UUID string. Every other kind, including the 4 used by the "loginID" constructor, defers
 * to PreferenceValue. Each write calls apply on the editor itself.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypedPreference extends PreferenceValue
{
    /**
     * Fixed at construction. A value that a switch does not handle falls through to the
     * superclass.
     */
    public final int kind;
    
    /**
     * Shortcut for the "loginID" key with kind 4, which every switch below passes to the
     * superclass.
     */
    public TypedPreference(final FutureTask futureTask) {
        super(futureTask, "loginID");
        this.kind = 4;
    }
    
    public TypedPreference(final FutureTask futureTask, final String key, final int kind) {
        super(futureTask, key);
        this.kind = kind;
    }
    
    @Override
    public Object createDefault() {
        // Kind 7 gets a fresh random hex-like string and kind 9 an empty JSON object, so each call
        // returns a new value.
        switch (this.kind) {
            default: {
                return super.createDefault();
            }
            case 9: {
                return new JSONObject();
            }
            case 8: {
                return UUID.randomUUID().toString();
            }
            case 7: {
                return this.generateRandomString();
            }
        }
    }
    
    @Override
    public void read(final SharedPreferences sharedPreferences) {
        switch (this.kind) {
            default: {
                super.read(sharedPreferences);
                return;
            }
            case 9: {
                final String string = sharedPreferences.getString((String)this.key, null);
                // A missing key goes through update with an empty object instead of setting the
                // value directly.
                if (string == null) {
                    this.update(new JSONObject());
                }
                else {
                    try {
                        this.value = new JSONObject(string);
                    }
                    catch (final JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 7: {
                // A missing string reads as empty rather than as a generated random string.
                this.value = sharedPreferences.getString((String)this.key, "");
                return;
            }
            case 6: {
                this.value = sharedPreferences.getBoolean((String)this.key, false);
                return;
            }
            case 5: {
                this.value = sharedPreferences.getBoolean((String)this.key, false);
                return;
            }
            case 2: {
                // Missing ints default to 15000 for kind 2 and 20 for kind 1. Missing booleans
                // default to false for kinds 5 and 6 and to true for kind 0.
                this.value = sharedPreferences.getInt((String)this.key, 15000);
                return;
            }
            case 1: {
                this.value = sharedPreferences.getInt((String)this.key, 20);
                return;
            }
            case 0: {
                this.value = sharedPreferences.getBoolean((String)this.key, true);
                return;
            }
        }
    }
    
    // Builds a 16-character string of random digits and the letters a-f.
    public String generateRandomString() {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; ++i) {
            // Math.random() stays below 1.0, so choice is 0 or 1, and a digit or a letter is
            // picked with equal odds.
            final int choice = (int)(Math.random() * 2.0);
            char c = '\0';
            if (choice != 0) {
                if (choice != 1) {
                    c = '\0';
                }
                else {
                    // The result runs from 'a' (97) to 'f' (102). Example: a random 0.5 gives 97 +
                    // 3 = 100, which is 'd'.
                    c = (char)(97.0 + Math.random() * 6.0);
                }
            }
            else {
                // Example: a random 0.25 gives 48 + 2.5, which truncates to 50, the digit '2'.
                c = (char)(48.0 + Math.random() * 10.0);
            }
            sb.append(c);
        }
        return sb.toString();
    }
    
    @Override
    public void write(final SharedPreferences.Editor editor, final Object newValue) {
        switch (this.kind) {
            default: {
                super.write(editor, newValue);
                return;
            }
            case 9: {
                final JSONObject jsonObject = (JSONObject)newValue;
                // A null JSONObject is passed on as a null string, and any other object as its
                // JSON text.
                editor.putString((String)this.key, (jsonObject == null) ? null : jsonObject.toString());
                editor.apply();
                return;
            }
            case 7: {
                final String s = (String)newValue;
                editor.putString((String)this.key, s);
                editor.apply();
                return;
            }
            case 6: {
                final Boolean flag = (Boolean)newValue;
                editor.putBoolean((String)this.key, flag);
                editor.apply();
                return;
            }
            case 5: {
                final Boolean flag = (Boolean)newValue;
                editor.putBoolean((String)this.key, flag);
                editor.apply();
                return;
            }
            case 2: {
                final Integer number = (Integer)newValue;
                editor.putInt((String)this.key, number);
                editor.apply();
                return;
            }
            case 1: {
                final Integer number = (Integer)newValue;
                editor.putInt((String)this.key, number);
                editor.apply();
                return;
            }
            case 0: {
                final Boolean flag = (Boolean)newValue;
                editor.putBoolean((String)this.key, flag);
                editor.apply();
                return;
            }
        }
    }
}
