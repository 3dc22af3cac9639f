/*
 * Lays out a block of text as word-wrapped lines inside a bordered panel, and draws a window onto
 * it with a proportional scrollbar thumb. The view scrolls 25 pixels per key. The constructor
 * wraps the text once with wrapText and sizes the thumb. handleKey moves the view through
 * scrollBy, and drawPanel paints the border, the clipped lines and the thumb. scrollPosition and
 * thumbOffset are static, so every panel shares them, and a new panel resets them to 0.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

final class ScrollPanel {

    private int gap = 4;
    private int thumbHeight = 0;
    public static int thumbOffset = 0;
    private int thumbColor = 0xFF;
    private int margin = 1;
    private int backgroundColor = 0xFFFFFF;
    private Font font;
    private int padding = 0;
    private int borderWidth = 1;
    private int lineGap = 2;
    private int width = 0;
    private int height = 0;
    private int textWidth = 0;
    private int viewHeight = 0;
    public static int scrollPosition = 0;
    private int contentHeight = 0;
    private int border = 0;
    private String[] lines = null;
    private int titleOffset;

    public ScrollPanel(String text, int panelWidth, int panelHeight) {
        width = panelWidth;
        height = panelHeight;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        margin = font.getHeight();
        border = margin - 1;
        // The text area is the panel width less two margins, two border widths, the thumb gap and
        // 10 more pixels. A 240 px panel with a 14 px font gives 240 - 28 - 2 - 4 - 10 = 196.
        textWidth = panelWidth - (margin * 2) - (borderWidth * 2) - gap - 10;
        viewHeight = panelHeight - (margin * 2) - (borderWidth * 2);


        try {
            lines = wrapText(text, font, textWidth);
            contentHeight = lines.length * (lineGap + font.getHeight());
            // The thumb is the view's share of the content, capped at the full view when the text
            // fits: a 200 px view over 400 px of content gives 100 px. Empty text has no lines, so
            // contentHeight is 0, the division throws, and the catch prints it.
            thumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / contentHeight);
            thumbOffset = 0;
            scrollPosition = 0;
        } catch (Exception e) {
            System.out.println("Exception in SetText = " + e);
        }
    }

    private void scrollBy(int offset) {
        scrollPosition += offset;

        // Clamps the position between 0 and contentHeight - viewHeight. With 400 px of content, a
        // 200 px view and a position of 190, scrolling by 25 stops at 200. Content shorter than
        // the view pins the position at 0.
        if (scrollPosition < 0) {
            scrollPosition = 0;
        } else if (scrollPosition > contentHeight - viewHeight) {
            scrollPosition = Math.max(0, contentHeight - viewHeight);
        }
        // Moves the thumb in proportion to the scroll. A position of 100 with a 200 px view over
        // 400 px of content puts it at 50. Empty text has no content and keeps the thumb at 0.
        thumbOffset = contentHeight == 0 ? 0 : (scrollPosition * viewHeight) / contentHeight;
    }

    private static String[] wrapText(String text, Font font, int maxWidth) {
        Vector wrapped = new Vector();
        StringBuffer line = new StringBuffer();
        int startIndex = 0;
        // Words are split on single spaces, and two spaces in a row give an empty word.
        int spaceIndex = text.indexOf(' ');

        // With no space at all, the whole text is one word. The loop ends after it because
        // spaceIndex equals the text length.
        if (spaceIndex == -1) {
            spaceIndex = text.length();
        }

        int curWidth = 0;
        int gap = font.stringWidth(" ");

        while (spaceIndex != -1) {
            String word = text.substring(startIndex, spaceIndex);
            int wordWidth = font.stringWidth(word);

            // A word of exactly > ends the current line, even an empty one, and is replaced by an
            // empty word. A spaced > in the text therefore forces a line break.
            if (word.equals(">")) {
                word = text.substring(startIndex + 1, spaceIndex);
                wrapped.addElement(line.toString());
                line.delete(0, line.length());
                line.setLength(0);
                curWidth = 0;
            }

            curWidth += wordWidth;

            if (line.length() > 0) {
                curWidth += gap;
            }

            // A word that would push the line past maxWidth starts a new line. At maxWidth 100, a
            // 90 px line plus a 4 px space and a 20 px word reaches 114, so the word wraps. A word
            // wider than maxWidth still sits alone on its own line.
            if (line.length() > 0 && curWidth > maxWidth) {
                wrapped.addElement(line.toString());
                line.setLength(0);
                line.append(word);
                curWidth = wordWidth;
            } else {
                if (line.length() > 0) {
                    line.append(' ');
                }

                line.append(word);
            }

            if (spaceIndex == text.length()) {
                break;
            }

            startIndex = spaceIndex + 1;
            spaceIndex = text.indexOf(' ', startIndex);

            if (spaceIndex == -1) {
                spaceIndex = text.length();
            }
        }

        if (line.length() > 0) {
            wrapped.addElement(line.toString());
        }

        String lines[] = new String[wrapped.size()];
        wrapped.copyInto(lines);
        return lines;
    }

    public final void drawPanel(Graphics g) {
         if(AdManager.isEnabled()) {
            // With ads on, the whole panel is drawn 20 pixels lower.
            titleOffset = 20;
        }
        else {
            titleOffset=0;
        }
        // Border
        g.setColor(0xFF00FF);
        g.fillRect(border, border+titleOffset, width - (border << 1), height - (border << 1));
        // Background
        g.setColor(backgroundColor);
        g.fillRect(margin, margin+titleOffset, width - (2 * margin), height - (2 * margin));
        // Text
        g.setColor(0x000000);
        g.setFont(font);
        // Text and thumb are drawn relative to the inner corner. The matching translate at the end
        // restores the caller's origin.
        g.translate(margin + borderWidth, margin + borderWidth);
        g.setClip(0, titleOffset, textWidth + 10, viewHeight);
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                // Line i is drawn at i times the font height plus lineGap, minus scrollPosition,
                // so lines above or below the view fall outside the clip.
                g.drawString(lines[i], 0, i * (font.getHeight() + lineGap) - scrollPosition+titleOffset, Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setClip(0, 0, width, height);

        // Scrollbar
        g.setColor(thumbColor);
        g.fillRect(textWidth + 10, thumbOffset+titleOffset, gap, thumbHeight);

        g.translate(-(margin + borderWidth), -(margin + borderWidth));
    }

    protected final void handleKey(int keyCode) {
        switch (keyCode) {
        case -2:
            // -2 scrolls down and -1 scrolls up, 25 pixels each; other keys are ignored.
            scrollBy(25);
            break;

        case -1:
            scrollBy(-25);
            break;
        }
    }

}
