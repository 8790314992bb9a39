/*
 * Holds nine-entry parallel string tables and a lightweight view that picks one row of them by
 * position. A FortuneStick stores only an index, and each getter reads that same slot from its own
 * table, so all tables must keep the same length and order for a row to stay consistent.
 * describe() joins most of the row's fields into one line, adding a value looked up through
 * LunarUtil.POSITION_DESC with the separator entry as key. toString() joins just four fields.
 */
package unnamed;

import com.nlf.calendar.util.LunarUtil;

/**
 * The table references are final, but arrays are mutable, so any caller can still reassign
 * individual entries and change what every instance reports.
 */
public class FortuneStick {
    /**
     * lineSuffix data
     */
    public static final String[] lineSuffix = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineSpacer data
     */
    public static final String[] lineSpacer = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * lineCycle data
     */
    public static final String[] lineCycle = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineSeparator data
     */
    public static final String[] lineSeparator = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineTitle data
     */
    public static final String[] lineTitle = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineSummary data
     */
    public static final String[] lineSummary = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineHeader data
     */
    public static final String[] lineHeader = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineBody data
     */
    public static final String[] lineBody = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineTail data
     */
    public static final String[] lineTail = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineKey data
     */
    public static final String[] lineKey = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * verseText data
     */
    public static final String[] verseText = new String[]{
            "门中太乙明，星官号贪狼，赌彩财喜旺，婚姻大吉昌，出入无阻挡，参谒见贤良，此行三五里，黑衣别阴阳。",
            "门前见摄提，百事必忧疑，相生犹自可，相克祸必临，死门并相会，老妇哭悲啼，求谋并吉事，尽皆不相宜，只可藏隐遁，若动伤身疾。",
            "出入会轩辕，凡事必缠牵，相生全不美，相克更忧煎，远行多不利，博彩尽输钱，九天玄女法，句句不虚言。",
            "招摇号木星，当之事莫行，相克行人阻，阴人口舌迎，梦寐多惊惧，屋响斧自鸣，阴阳消息理，万法弗违情。",
            "五鬼为天符，当门阴女谋，相克无好事，行路阻中途，走失难寻觅，道逢有尼姑，此星当门值，万事有灾除。",
            "",
            "吾将为咸池，当之尽不宜，出入多不利，相克有灾情，赌彩全输尽，求财空手回，仙人真妙语，愚人莫与知，动用虚惊退，反复逆风吹。",
            "坐临太阴星，百祸不相侵，求谋悉成就，知交有觅寻，回风归来路，恐有殃伏起，密语中记取，慎乎莫轻行。",
            "迎来天乙星，相逢百事兴，运用和合庆，茶酒喜相迎，求谋并嫁娶，好合有天成，祸福如神验，吉凶甚分明。"
    };
    /**
     * lineElement data
     */
    public static final String[] lineElement = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineElementType data
     */
    public static final String[] lineElementType = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };
    /**
     * lineNote data
     */
    public static final String[] lineNote = new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Row number used by every table lookup; valid values are 0 to 8, matching the nine entries
     * per table. The field is public and not final, so changing it later moves every getter to
     * another row.
     */
    public int index;

    /**
     * FortuneStick Constructor
     *
     * @param index index
     */
    public FortuneStick(int index) {
        // No range check is made here: an index such as 9 or -1 is stored as given, and the
        // ArrayIndexOutOfBoundsException only appears when a getter first reads a table.
        this.index = index;
    }

    /**
     * From index
     *
     * @param index index
     * @return FortuneStick
     */
    public static FortuneStick fromIndex(int index) {
        // Static factory that simply calls the constructor; each call creates a new instance, so
        // two sticks with the same index are distinct objects.
        return new FortuneStick(index);
    }

    /**
     * Get line header
     *
     * @return lineHeader
     */
    public String getLineHeader() {
        // Like the other table getters, this indexes its array directly with no bounds guard.
        return lineHeader[index];
    }

    /**
     * Gets line element
     *
     * @return lineElement
     */
    public String getLineElement() {
        return lineElement[index];
    }

    /**
     * Gets line cycle
     *
     * @return lineCycle
     */
    public String getLineCycle() {
        return lineCycle[index];
    }

    /**
     * Describe
     *
     * @return sb.toString
     */
    public String describe() {
        // Builds the result in one pass; the order of the appends fixes the output layout.
        StringBuilder sb = new StringBuilder();
        // Suffix and spacer run together with no gap, then come the cycle, the separator with the
        // looked-up element name in parentheses, title plus summary, element plus header, and
        // finally the element type.
        sb.append(this.getLineSuffix())
                .append(this.getLineSpacer())
                .append(this.getLineCycle()).append(" ")
                .append(this.getLineSeparatorName()).append("(")
                .append(this.getLineElementName()).append(") ")
                .append(this.getLineTitle()).append("")
                .append(this.getLineSummary()).append(" ")
                .append(this.getLineElement()).append("")
                .append(this.getLineHeader()).append(" ")
                .append(this.getLineElementType());
        // Body is the only optional segment: when its entry is empty, the leading space is skipped
        // too, so no double space appears before the note.
        if (!this.getLineBody().isEmpty()) {
            sb.append(" ").append(this.getLineBody()).append("");
        }
        // The closing part is always appended: note and tail joined, then a space, the key and a
        // closing bracket character.
        return sb.append(" ").append(this.getLineNote()).append("")
                .append(this.getLineTail()).append(" ")
                .append(this.getLineKey()).append("]")
                .toString();
    }

    /**
     * Get line tail
     *
     * @return lineTail
     */
    public String getLineTail() {
        return lineTail[index];
    }

    /**
     * Get line suffix
     *
     * @return lineSuffix
     */
    public String getLineSuffix() {
        return lineSuffix[index];
    }

    /**
     * Get line note
     *
     * @return lineNote
     */
    public String getLineNote() {
        return lineNote[index];
    }

    /**
     * Get line title
     *
     * @return lineTitle
     */
    public String getLineTitle() {
        return lineTitle[index];
    }

    /**
     * Get line body
     *
     * @return lineBody
     */
    public String getLineBody() {
        return lineBody[index];
    }

    /**
     * Get index
     *
     * @return index
     */
    public int getIndex() {
        // Returns the stored value as is, even when it lies outside the table range.
        return index;
    }

    /**
     * Get line separator
     *
     * @return lineSeparator
     */
    public String getLineSeparatorName() {
        // The value returned here also serves as the lookup key in getLineElementName(), so
        // editing a separator entry changes two parts of describe().
        return lineSeparator[index];
    }

    /**
     * Get verse text
     *
     * @return verseText
     */
    public String getVerseText() {
        // Verse text uses the same index but is not used by describe() or toString(); callers must
        // read it through this getter.
        return verseText[index];
    }

    /**
     * Get the element name looked up by the line separator name
     *
     * @return element name
     */
    public String getLineElementName() {
        // Derived rather than stored: this row's separator entry is the key into
        // LunarUtil.POSITION_DESC, so the result depends on that map holding exactly the same
        // string.
        return LunarUtil.POSITION_DESC.get(this.getLineSeparatorName());
    }

    /**
     * Get line key
     *
     * @return lineKey
     */
    public String getLineKey() {
        return lineKey[index];
    }

    /**
     * Get line summary
     *
     * @return lineSummary
     */
    public String getLineSummary() {
        return lineSummary[index];
    }

    /**
     * Gets line element type
     *
     * @return lineElementType
     */
    public String getLineElementType() {
        return lineElementType[index];
    }

    /**
     * Gets line spacer
     *
     * @return lineSpacer
     */
    public String getLineSpacer() {
        return lineSpacer[index];
    }

    /**
     * Get index info
     *
     * @return info
     */
    @Override
    public String toString() {
        // Short form built from the first three fields used by describe() plus the title, with no
        // spaces and without the looked-up element name.
        return this.getLineSuffix() + this.getLineSpacer() + this.getLineCycle() + this.getLineTitle();
    }
}
