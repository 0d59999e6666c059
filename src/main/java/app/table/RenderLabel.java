package app.table;

import javax.swing.JLabel;

/**
 * The label a RenderContext lends for painting text.
 */
class RenderLabel extends JLabel {
}
