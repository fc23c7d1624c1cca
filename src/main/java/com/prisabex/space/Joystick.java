/*
 * Draws a fixed outer circle and a movable knob, and turns a touch point into a direction vector
 * of length at most 1. The knob only moves when update runs after setActuator or resetActuator,
 * because draw reads the knob position that update computes.
 */
package com.prisabex.space;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Ekranın sağ altındaki joystick: dış daire yerinde durur, iç daire dokunulan yöne kayar
 * getActuatorX ve getActuatorY -1 ile 1 arasında oyuncunun hareket yönünü verir
 * */
public class Joystick {
    private int centerX;
    private int centerY;
    private int outerRadius;
    private int innerRadius;
    private int innerX;
    private int innerY;
    private double actuatorX;
    private double actuatorY;
    private boolean isPressed;
    private Paint outerPaint;
    private Paint innerPaint;

    public Joystick(int centerX, int centerY, int outerRadius, int innerRadius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.outerRadius = outerRadius;
        this.innerRadius = innerRadius;
        innerX = centerX;
        innerY = centerY;
        outerPaint = new Paint();
        outerPaint.setColor(Color.DKGRAY);
        innerPaint = new Paint();
        innerPaint.setColor(Color.LTGRAY);
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);
        canvas.drawCircle(innerX, innerY, innerRadius, innerPaint);
    }

    public void update() {
        // The knob can reach the outer edge: actuatorX 1 puts its center outerRadius px to the
        // right of centerX.
        innerX = (int) (centerX + actuatorX * outerRadius);
        innerY = (int) (centerY + actuatorY * outerRadius);
    }

    // dokunulan nokta dış dairenin içinde mi
    public boolean isPressed(double x, double y) {
        // Uses strict less-than, so a touch exactly on the outer edge does not count.
        return Math.hypot(x - centerX, y - centerY) < outerRadius;
    }

    /**
     * A flag stored by the caller, separate from the geometric test in isPressed(x, y).
     */
    public boolean getIsPressed() {
        return isPressed;
    }

    public void setIsPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    // merkezden uzaklık dış yarıçapa bölünür, boyu en fazla 1 olur
    public void setActuator(double x, double y) {
        double deltaX = x - centerX;
        double deltaY = y - centerY;
        // Distances under outerRadius are divided by outerRadius, larger ones by themselves: with
        // radius 100, a touch 50 px to the right gives actuatorX 0.5 and a touch 300 px to the
        // right gives 1.0.
        double distance = Math.max(Math.hypot(deltaX, deltaY), outerRadius);
        actuatorX = deltaX / distance;
        actuatorY = deltaY / distance;
    }

    public void resetActuator() {
        // A zero actuator puts the knob back at the center on the next update.
        actuatorX = 0;
        actuatorY = 0;
    }

    public double getActuatorX() {
        return actuatorX;
    }

    public double getActuatorY() {
        return actuatorY;
    }
}
