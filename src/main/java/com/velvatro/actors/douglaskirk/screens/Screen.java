/*
 * Defines what every screen provides: per-frame update and render that take the frame time, plus
 * resize, pause, resume and dispose hooks.
 */
package com.velvatro.actors.douglaskirk.screens;

public abstract class Screen {

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);

    public abstract void resize();

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

}
