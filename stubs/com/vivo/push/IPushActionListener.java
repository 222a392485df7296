/*
 * Stand-in for com.vivo.push.IPushActionListener (vivo push SDK): the result of one push operation;
 * state 0 is success.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
