/* Stand-in for vivo push (vendor push service of vivo phones): push switch result. */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
