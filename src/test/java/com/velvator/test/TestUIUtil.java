/*
 * Exercises each UIUtil factory overload once under JUnit 4, checking only that it returns a
 * non-null JavaFX control. Every test first constructs a JFXPanel so the JavaFX toolkit is
 * running, then calls one factory with literal strings, a JavaFX property, or a TestBean plus the
 * name of one of its properties. The ColorName enum and the TestBean inner class supply the
 * bean-backed inputs, and the benchmark rule is applied around every test method. Each assertion
 * message starts with the text returned by the inherited getCallerMethodName().
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.jfx.UIUtil;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.embed.swing.JFXPanel;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.web.HTMLEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * Neither assertNotNull nor getCallerMethodName is imported or declared here, so both come from
 * AbstractTestCase or one of its ancestors.
 */
public class TestUIUtil extends AbstractTestCase {

    @Rule
    public MethodRule benchmarkRule = new BenchmarkRule();

    @Test
    public void testNewBorderedTitlePane() throws Exception {
        // Creating a JFXPanel starts the JavaFX toolkit as a side effect; JavaFX controls such as
        // Label need the toolkit running, so this must happen before any UIUtil call. Every test
        // below repeats the same setup.
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        Label content = new Label("Help");
        // Only non-null is checked; the title text and the placement of the content inside the
        // returned StackPane are not inspected.
        StackPane pane2 = UIUtil.newBorderedTitlePane("title", content);
        assertNotNull(getCallerMethodName() + ": ", pane2);
    }

    @Test
    public void testNewMenu() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        Menu o = UIUtil.newMenu("title");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewMenuItem() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // The second argument is null, so this test passes only if newMenuItem returns an item
        // without throwing when given null there.
        MenuItem o = UIUtil.newMenuItem("title", null);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewCheckMenuItem() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // Same null second argument as the menu item test, applied to the check menu item factory.
        CheckMenuItem o = UIUtil.newCheckMenuItem("title", null);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewButton() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        Button o = UIUtil.newButton("title", null);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewButtonId() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // The three-argument overload takes an extra leading string compared with the two-argument
        // call in testNewButton.
        Button o = UIUtil.newButton("1", "title", null);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewWideButton() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        Button o = UIUtil.newWideButton("title", null);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewLabel() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        Label o = UIUtil.newLabel("title");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewLabelTooltip() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // The two-string overload; the second string is the text the test names "tooltip".
        Label o = UIUtil.newLabel("title", "tooltip");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewLabelProperty() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Overload taking a StringProperty instead of literal text.
        Label o = UIUtil.newLabel(title);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewLabelBeanProperty() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // The bean is set before the call so the property named "value", backed by
        // getValue/setValue, holds "title" rather than null.
        Label o = UIUtil.newLabel(title, "value");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewProgressBar() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // Only the returned object is checked; the string argument is passed through unchanged.
        ProgressBar o = UIUtil.newProgressBar("1");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewPasswordField() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TextField o = UIUtil.newPasswordField("1");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewPasswordFieldBean() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // Bean-plus-property-name overload with a trailing third string; the bean's "value"
        // property already holds "title".
        TextField o = UIUtil.newPasswordField(title, "value", "prompt");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewPasswordFieldProperty() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Overload taking only a StringProperty.
        TextField o = UIUtil.newPasswordField(title);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewPasswordFieldPropertyPrompt() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Same StringProperty input as the test above, with an extra second string argument.
        TextField o = UIUtil.newPasswordField(title, "prompt");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldColumnCount() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // The trailing int is the third argument of the literal-text overload; the same 4 is
        // reused by the bean and property variants below.
        TextField o = UIUtil.newTextField("title", "prompt", 4);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextField() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // Four-argument bean overload: bean, property name, a string and an int.
        TextField o = UIUtil.newTextField(title, "value", "prompt", 4);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldProperty() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Casting to raw Property makes compile-time overload resolution choose the newTextField
        // variant declared on Property rather than any more specific one for StringProperty.
        TextField o = UIUtil.newTextField((Property) title);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldPropertyPrompt() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Same raw Property cast as above, selecting the two-argument variant.
        TextField o = UIUtil.newTextField((Property) title, "prompt");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldPropertyPromptCount() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Same raw Property cast, selecting the three-argument variant with the int count.
        TextField o = UIUtil.newTextField((Property) title, "prompt", 4);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldInteger() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setIntValue(11);
        // "intValue" names the Integer property; it is set to 11 first because getIntValue would
        // otherwise return null.
        TextField o = UIUtil.newTextFieldInteger(title, "intValue", "prompt", 4);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldInteger002() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        IntegerProperty title = new SimpleIntegerProperty(11);
        // An IntegerProperty with initial value 11 is passed without a cast, so overload
        // resolution uses its declared type.
        TextField o = UIUtil.newTextField(title, "prompt");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextFieldInteger003() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        IntegerProperty title = new SimpleIntegerProperty(11);
        TextField o = UIUtil.newTextField(title, "prompt", 4);
        // Same IntegerProperty input as testNewTextFieldInteger002, with a trailing int argument
        // added.
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextArea() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // Bean overload with two int arguments after the property name; the test checks only
        // non-null, not how the ints are used.
        TextArea o = UIUtil.newTextArea(title, "value", 3, 4);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextArea002() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        StringProperty title = new SimpleStringProperty("title");
        // Property overload with the same two ints as the bean test above.
        TextArea o = UIUtil.newTextArea(title, 3, 4);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewTextArea003() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // Single-string overload.
        TextArea o = UIUtil.newTextArea("value");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewHTMLEditor() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // Two plain strings; the returned HTMLEditor's contents are not inspected.
        HTMLEditor o = UIUtil.newHTMLEditor("2", "value");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewImageView() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // The path is relative to the process working directory, so the test fails with
        // FileNotFoundException before reaching UIUtil if the image file is not found from there.
        ImageView o = UIUtil.newImageView(new FileInputStream("etc/images/favicon.gif"));
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewComboBox() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // The choice list is empty, so this checks the factory copes with zero choices.
        List<String> choices = new ArrayList<>();
        ComboBox<String> o = UIUtil.newComboBox(title, "value", choices);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewComboBox003() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // Array overload with three literal choices, while the bean's current value "title" is not
        // among them.
        String[] choices = { "RED", "GREEN", "BLUE" };
        ComboBox<String> o = UIUtil.newComboBox(title, "value", choices);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewComboBox002() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        TestBean title = new TestBean();
        title.setValue("title");
        // ColorName.class is passed in place of a choice list; colorName was never set on this
        // bean, so getColorName returns null.
        ComboBox<ColorName> o = UIUtil.newComboBox(title, "colorName", ColorName.class);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewComboBox005() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // The property starts with a null value, so the combo box is built with no current
        // selection.
        Property<ColorName> property = new SimpleObjectProperty<>();
        ComboBox<ColorName> o = UIUtil.newComboBox(property, ColorName.class);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewComboBox006() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        // A no-argument SimpleStringProperty holds null, and the choice list below is empty.
        Property<String> property = new SimpleStringProperty();
        List<String> choices = new ArrayList<>();
        ComboBox<String> o = UIUtil.newComboBox(property, choices);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewComboBox007() throws Exception {
        JFXPanel pane = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", pane);
        Property<String> property = new SimpleStringProperty();
        List<String> choices = new ArrayList<>();
        // Same inputs as testNewComboBox006, plus null as the third argument.
        ComboBox<String> o = UIUtil.newComboBox(property, choices, null);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewColorPicker() throws Exception {
        JFXPanel panel = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", panel);
        TestBean title = new TestBean();
        title.setValue("title");
        // The bean's "colorName" property is unset, so its getter returns null when the picker is
        // built.
        ColorPicker o = UIUtil.newColorPicker(title, "colorName");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewColorPicker001() throws Exception {
        JFXPanel panel = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", panel);
        // The property's initial Color is null.
        Property<Color> title = new SimpleObjectProperty<>();
        ColorPicker o = UIUtil.newColorPicker(title);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewCheckBox() throws Exception {
        JFXPanel panel = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", panel);
        String id = "1023";
        // Overload taking an id string, a title and an initial boolean instead of a bound
        // property.
        CheckBox o = UIUtil.newCheckBox(id, "Title", true);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewCheckBox002() throws Exception {
        JFXPanel panel = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", panel);
        TestBean title = new TestBean();
        // flag is initialised to true in TestBean, so setting false gives the check box a value
        // different from the default.
        title.setFlag(false);
        CheckBox o = UIUtil.newCheckBox(title, "flag");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewCheckBox003() throws Exception {
        JFXPanel panel = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", panel);
        TestBean title = new TestBean();
        title.setFlag(true);
        // Title-first overload; flag is set to true explicitly even though that is already its
        // initial value.
        CheckBox o = UIUtil.newCheckBox("Title", title, "flag");
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    @Test
    public void testNewCheckBox004() throws Exception {
        JFXPanel panel = new JFXPanel();
        // Must initialize JavaFX Toolkit!
        assertNotNull(getCallerMethodName() + ": ", panel);
        // A no-argument SimpleBooleanProperty starts as false.
        Property<Boolean> title = new SimpleBooleanProperty();
        CheckBox o = UIUtil.newCheckBox("Title", title);
        assertNotNull(getCallerMethodName() + ": ", o);
    }

    /**
     * Gives the enum-based combo box a fixed set of three constants and types TestBean's colorName
     * property.
     */
    public enum ColorName {
        RED,
        GREEN,
        BLUE,
    };

    /**
     * A non-static inner class, so each instance is tied to the enclosing TestUIUtil test
     * instance; the property names passed to UIUtil as strings ("value", "intValue", "colorName",
     * "flag") match its getter/setter pairs.
     */
    public class TestBean {
        private String value;
        /**
         * Boxed Integer, so getIntValue returns null until setIntValue is called.
         */
        private Integer intValue;
        private ColorName colorName;
        /**
         * The only field with a non-null initial value; the other three stay null until their
         * setters run.
         */
        private Boolean flag = true;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Integer getIntValue() {
            return intValue;
        }

        public void setIntValue(Integer intValue) {
            this.intValue = intValue;
        }

        public ColorName getColorName() {
            return colorName;
        }

        public void setColorName(ColorName colorName) {
            this.colorName = colorName;
        }

        public Boolean getFlag() {
            return flag;
        }

        /**
         * The parameter is named value, but it assigns the flag field, not the value field.
         */
        public void setFlag(Boolean value) {
            this.flag = value;
        }
    };
}
