package bidi;

import actions.SubmitCommentAction;

import android.text.SpannableStringBuilder;

/**
 * Wraps text so it keeps its own direction inside a left-to-right or right-to-left context. It
 * adds LRM/RLM marks and, when needed, an embedding.
 */
public final class BidiFormatter {
    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    public final boolean isRtlContext;
    public final int flags;
    public final SubmitCommentAction textDirectionHeuristic;

    /**
     * flags is always 2 here, which turns on the leading mark in unicodeWrap. Both shared
     * instances use this constructor.
     */
    public BidiFormatter(boolean isRtlContext) {
        SubmitCommentAction submitCommentAction = BidiConstants.DEFAULT_LTR;
        this.isRtlContext = isRtlContext;
        this.flags = 2;
        this.textDirectionHeuristic = submitCommentAction;
    }

    /**
     * Returns -1 when the text starts left-to-right, 1 when it starts right-to-left, and 0 when no
     * strong character is found. Directionality codes: 0 L, 1 R, 2 AL, 9 BN, 14/15 LRE/LRO, 16/17
     * RLE/RLO, 18 PDF.
     */
    public static int getEntryDirection(CharSequence str) {
        BidiCharIterator bidiCharIterator = new BidiCharIterator(str);
        bidiCharIterator.index = 0;
        int embeddingLevel = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        // Stops at the first strong character outside any embedding. Otherwise it stops at the
        // first character that is not a formatting code and sits at a nonzero embedding level.
        while (bidiCharIterator.index < bidiCharIterator.end && firstNonEmptyEmbeddingLevel == 0) {
            // Reads the next code point; characters below U+0700 use the cached directionality.
            CharSequence text = bidiCharIterator.text;
            bidiCharIterator.lastChar = text.charAt(bidiCharIterator.index);
            byte directionality;
            // A high surrogate is read as a whole code point, so index can advance by two.
            if (Character.isHighSurrogate(bidiCharIterator.lastChar)) {
                int codePoint = Character.codePointAt(text, bidiCharIterator.index);
                bidiCharIterator.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                bidiCharIterator.index++;
                char lastChar = bidiCharIterator.lastChar;
                // DIR_TYPE_CACHE must cover every char below U+0700, or this lookup goes out of
                // bounds.
                if (lastChar < '\u0700') {
                    directionality = BidiCharIterator.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                // Boundary-neutral characters never end the scan.
                case 9:
                    continue;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                    continue;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                    continue;
                case 18:
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                    continue;
                default:
                    break;
            }
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        // Nothing was found at level 0 and no content was found inside an embedding.
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        // Nonzero only when the last code before the content opened an embedding. That embedding's
        // direction then wins.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }
        // Walks back to the code that opened the level where the content was found. A PDF seen on
        // the way back means one more level must be unwound.
        while (bidiCharIterator.index > 0) {
            switch (bidiCharIterator.previous()) {
                case 14:
                case 15:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns -1 or 1 for the direction the text ends in, or 0 if unknown. It scans backwards and
     * records the level of the last non-neutral content found inside embeddings.
     */
    public static int getExitDirection(CharSequence str) {
        BidiCharIterator bidiCharIterator = new BidiCharIterator(str);
        bidiCharIterator.index = bidiCharIterator.end;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        while (bidiCharIterator.index > 0) {
            switch (bidiCharIterator.previous()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                // Seen backwards, a PDF enters an embedding, so the level rises.
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns null for null input. The text's own direction is estimated with
     * BidiConstants.DEFAULT_LTR.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        SubmitCommentAction submitCommentAction = BidiConstants.DEFAULT_LTR;
        if (str == null) {
            return null;
        }
        boolean textIsRtl = submitCommentAction.isRtl(str, str.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 2) != 0) {
            // In an LTR context an LRM is prepended when startIsRtl holds or the text enters
            // right-to-left. In an RTL context an RLM is prepended in the mirrored case.
            boolean startIsRtl = (textIsRtl ? BidiConstants.RTL : BidiConstants.LTR).isRtl(str, str.length());
            spannableStringBuilder.append(!this.isRtlContext && (startIsRtl || getEntryDirection(str) == 1) ? LRM_STRING : this.isRtlContext && (!startIsRtl || getEntryDirection(str) == -1) ? RLM_STRING : "");
        }
        // Text whose direction differs from the context is embedded: U+202B for RTL text, U+202A
        // for LTR text, always closed by U+202C.
        if (textIsRtl != this.isRtlContext) {
            spannableStringBuilder.append(textIsRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(str);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(str);
        }
        // The trailing mark does not depend on flags. It uses the exit direction, mirroring the
        // leading mark.
        boolean endIsRtl = (textIsRtl ? BidiConstants.RTL : BidiConstants.LTR).isRtl(str, str.length());
        String str2 = "";
        if (!this.isRtlContext && (endIsRtl || getExitDirection(str) == 1)) {
            str2 = LRM_STRING;
        } else if (this.isRtlContext && (!endIsRtl || getExitDirection(str) == -1)) {
            str2 = RLM_STRING;
        }
        spannableStringBuilder.append(str2);
        return spannableStringBuilder;
    }
}
