package fr.selvobex.verbesirreguliersanglais.ui;

public enum ScrollState {

        /**
         * Not moving. (Not scrolling, or not touching scroll view if not scrolling)
         */
        STOP,

        /**
         * Scrolling up. (Touching scroll view while moving upward, or scroll view is moving upward)
         */
        UP,

        /**
         * Scrolling down. (Touching scroll view while moving downward, or scroll view is moving downward)
         */
        DOWN,

}
