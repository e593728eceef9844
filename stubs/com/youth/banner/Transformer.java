// Stand-in for the com.youth.banner 1.4 carousel library (the registry serves only 2.x, whose API
// differs): the page-change animations. This stand-in switches pages without animating them.
package com.youth.banner;

public enum Transformer {
    Accordion
}
