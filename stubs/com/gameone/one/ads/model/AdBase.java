// Stand-in for the gameone ad SDK's ad description.
package com.gameone.one.ads.model;

public class AdBase {
    public String type;
}
