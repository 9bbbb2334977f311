// Stand-in for libGDX (old API): a camera's projection matrix, handed to the SpriteBatch, which
// draws nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
}
