/*
 * Reflection helpers shared by the tests. They read and write fields by name, including private
 * ones and ones declared in superclasses. They also step a view's own update and draw, build one-
 * and two-finger touch events, tap sprites, map a stage number to its activity class, and read and
 * write int preferences. Reflection failures are rethrown as AssertionError, so a wrong name fails
 * the test directly.
 */
package com.prisabex.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: reaches a GameView's own fields and steps its own update and draw. */
final class Oyun {
    private Oyun() {
    }

    static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int getInt(Object target, String name) {
        // Only for int fields: Field.get boxes an int as Integer, and any other type fails the
        // cast.
        return (Integer) get(target, name);
    }

    static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The null target means the field must be static; an instance field makes Field.set throw
     * NullPointerException, which is not caught here.
     */
    static void setStatic(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches the class first and then each superclass, so a field declared lower in the
     * hierarchy wins over a same-named one above it.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** One frame of the view's own loop: update, then draw. */
    static void frame(View view) {
        try {
            for (String step : new String[] {"update", "draw"}) {
                // getDeclaredMethod looks only at the view's own class, so a no-argument update
                // and draw must be declared there; View.draw(Canvas) takes a parameter and does
                // not match.
                Method m = view.getClass().getDeclaredMethod(step);
                m.setAccessible(true);
                m.invoke(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void frames(View view, int count) {
        for (int i = 0; i < count; i++) {
            frame(view);
        }
    }

    /** The GameView a stage activity shows. */
    static View view(Activity activity) {
        // The first child of the content frame, which is the view the activity set as its content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled once the view has
        // handled it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** A two-finger event: finger 0 at (x0, y0), finger 1 at (x1, y1). */
    static void touch2(View view, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Both PointerProperties start with id 0, so finger 1 gets id 1 to keep the two pointers
        // distinct.
        fingers[1].id = 1;
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        // Two pointers, precision 1 on both axes, and no device, source or flags; the action is
        // passed as given, so callers encode any pointer index themselves.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** Taps the centre of a sprite that has getX, getY and getBitmap. */
    static void tap(View view, Object sprite) {
        try {
            // getMethod finds public methods only, and getX and getY must return int for the
            // Integer cast.
            int x = (Integer) sprite.getClass().getMethod("getX").invoke(sprite);
            int y = (Integer) sprite.getClass().getMethod("getY").invoke(sprite);
            android.graphics.Bitmap bitmap = (android.graphics.Bitmap) sprite.getClass().getMethod("getBitmap").invoke(sprite);
            // Down and up at the bitmap's centre: a sprite at (100, 200) with a 64 by 32 bitmap is
            // tapped at (132, 216).
            touch(view, MotionEvent.ACTION_DOWN, x + bitmap.getWidth() / 2f, y + bitmap.getHeight() / 2f);
            touch(view, MotionEvent.ACTION_UP, x + bitmap.getWidth() / 2f, y + bitmap.getHeight() / 2f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity of stage n, 1 to 9. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> stage(int n) {
        try {
            // Stage 1 maps to GameActivity and stage n to GameActivity followed by n, so 3 gives
            // GameActivity3; a name with no class fails with AssertionError.
            return (Class<? extends Activity>) Class.forName(GameActivity.class.getName() + (n == 1 ? "" : n));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void putPref(String name, int value) {
        // Each preference lives in a file named after its own key, and commit writes
        // synchronously, so a later read sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
                .edit().putInt(name, value).commit();
    }

    static int pref(String name) {
        // A key that was never written reads as 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, 0);
    }

    /** Taps a tile of the menu's grid as a player would; the intent it started, or null. */
    static Intent tapTile(MainActivity menu, int position) {
        GridView grid = menu.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // getNextStartedActivity removes the intent it returns, so each tap yields its own intent,
        // or null when nothing was started.
        return shadowOf(menu).getNextStartedActivity();
    }
}
