package com.velvator.jfx;

import com.velvator.installer.MapObjectProperty;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javafx.beans.binding.Bindings;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.beans.property.adapter.JavaBeanObjectPropertyBuilder;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.web.HTMLEditor;
import javafx.util.converter.IntegerStringConverter;

/**
 * Factories of JavaFX controls. A "bean" overload binds the control's value both ways to the
 * bean's named property: a Map entry when the bean is a Map, a JavaBean getter/setter pair
 * otherwise. A "Property" overload binds it both ways to the property given.
 */
public class UIUtil
{
    /**
     * The content framed by a border, its title on the border's top line.
     */
    public static StackPane newBorderedTitlePane(String title, Node content) {
        Label label = new Label(title);
        // The label's background matches the pane's, so it hides the border line behind the title.
        // The side padding keeps a gap around the text.
        label.setStyle("-fx-background-color: -fx-background; -fx-padding: 0 4;");
        StackPane frame = new StackPane(content);
        // The top padding of 12 keeps the content clear of the title that sits across the border.
        frame.setStyle("-fx-border-color: gray; -fx-padding: 12 8 8 8;");
        // Moving the frame down 8 lets the label, aligned top left, sit across the border's top
        // line. The label's left margin keeps it off the corner.
        StackPane.setMargin(frame, new Insets(8, 0, 0, 0));
        StackPane.setMargin(label, new Insets(0, 0, 0, 8));
        StackPane.setAlignment(label, Pos.TOP_LEFT);
        // Children added later are drawn on top, so the label must come after the frame.
        return new StackPane(frame, label);
    }

    /**
     * Menus and menu items, the handler called when the item is chosen.
     */
    public static Menu newMenu(String title) {
        return new Menu(title);
    }

    public static MenuItem newMenuItem(String title, EventHandler<ActionEvent> onAction) {
        MenuItem item = new MenuItem(title);
        item.setOnAction(onAction);
        return item;
    }

    public static CheckMenuItem newCheckMenuItem(String title, EventHandler<ActionEvent> onAction) {
        CheckMenuItem item = new CheckMenuItem(title);
        item.setOnAction(onAction);
        return item;
    }

    /**
     * Buttons, the handler called when pressed. A wide button fills the width it is given.
     */
    public static Button newButton(String title, EventHandler<ActionEvent> onAction) {
        // A null id leaves the button without an id.
        return newButton(null, title, onAction);
    }

    public static Button newButton(String id, String title, EventHandler<ActionEvent> onAction) {
        Button button = new Button(title);
        button.setId(id);
        button.setOnAction(onAction);
        return button;
    }

    public static Button newWideButton(String title, EventHandler<ActionEvent> onAction) {
        Button button = newButton(title, onAction);
        // Without this, the button never grows past its preferred width, even when the layout
        // offers more.
        button.setMaxWidth(Double.MAX_VALUE);
        return button;
    }

    /**
     * Labels showing a text, or the value of a property.
     */
    public static Label newLabel(String text) {
        return new Label(text);
    }

    public static Label newLabel(String text, String tooltip) {
        Label label = new Label(text);
        label.setTooltip(new Tooltip(tooltip));
        return label;
    }

    public static Label newLabel(Property<String> property) {
        Label label = new Label();
        return bind(label, label.textProperty(), property);
    }

    public static Label newLabel(Object bean, String property) {
        // The type witness is needed because property is generic in its return type only.
        return newLabel(UIUtil.<String>property(bean, property));
    }

    public static ProgressBar newProgressBar(String id) {
        ProgressBar bar = new ProgressBar();
        bar.setId(id);
        return bar;
    }

    /**
     * Password fields.
     */
    public static PasswordField newPasswordField(String id) {
        PasswordField field = new PasswordField();
        field.setId(id);
        return field;
    }

    public static PasswordField newPasswordField(Object bean, String property, String prompt) {
        return newPasswordField(UIUtil.<String>property(bean, property), prompt);
    }

    public static PasswordField newPasswordField(Property<String> property) {
        return newPasswordField(property, null);
    }

    public static PasswordField newPasswordField(Property<String> property, String prompt) {
        PasswordField field = new PasswordField();
        field.setPromptText(prompt);
        return bind(field, field.textProperty(), property);
    }

    /**
     * Text fields, columns wide, showing the prompt while empty. An Integer value is edited as
     * its decimal text; a text that is not an integer sets it to null.
     */
    public static TextField newTextField(String text, String prompt, int columns) {
        TextField field = new TextField(text);
        field.setPromptText(prompt);
        field.setPrefColumnCount(columns);
        return field;
    }

    public static TextField newTextField(Object bean, String property, String prompt, int columns) {
        return newTextField(UIUtil.<String>property(bean, property), prompt, columns);
    }

    public static TextField newTextField(Property<String> property) {
        return newTextField(property, null);
    }

    public static TextField newTextField(Property<String> property, String prompt) {
        return newTextField(property, prompt, TextField.DEFAULT_PREF_COLUMN_COUNT);
    }

    public static TextField newTextField(Property<String> property, String prompt, int columns) {
        // The cast picks the String overload; a bare null would be ambiguous between the overloads
        // that take a property.
        TextField field = newTextField((String) null, prompt, columns);
        return bind(field, field.textProperty(), property);
    }

    public static TextField newTextField(IntegerProperty property, String prompt) {
        return newTextField(property, prompt, TextField.DEFAULT_PREF_COLUMN_COUNT);
    }

    public static TextField newTextField(IntegerProperty property, String prompt, int columns) {
        // asObject gives an Integer wrapper linked to the IntegerProperty. That wrapper is what
        // the field stores and keeps alive.
        return bindInteger(newTextField((String) null, prompt, columns), property.asObject());
    }

    public static TextField newTextFieldInteger(Object bean, String property, String prompt, int columns) {
        // The bean needs an Integer getter and setter for this property.
        return bindInteger(newTextField((String) null, prompt, columns), UIUtil.<Integer>property(bean, property));
    }

    /**
     * Text areas, rows high and columns wide.
     */
    public static TextArea newTextArea(Object bean, String property, int rows, int columns) {
        return newTextArea(UIUtil.<String>property(bean, property), rows, columns);
    }

    public static TextArea newTextArea(Property<String> property, int rows, int columns) {
        TextArea area = new TextArea();
        area.setPrefRowCount(rows);
        area.setPrefColumnCount(columns);
        return bind(area, area.textProperty(), property);
    }

    public static TextArea newTextArea(String text) {
        return new TextArea(text);
    }

    /**
     * An HTML editor. It takes its text only once it has a skin, that is once in a scene.
     */
    public static HTMLEditor newHTMLEditor(String id, String htmlText) {
        HTMLEditor editor = new HTMLEditor();
        editor.setId(id);
        // This runs on every skin change, so a replacement skin shows htmlText again and not the
        // edited text.
        editor.skinProperty().addListener((observable, oldSkin, skin) -> editor.setHtmlText(htmlText));
        return editor;
    }

    public static ImageView newImageView(InputStream image) {
        // The stream is not closed here; the caller keeps that duty.
        return new ImageView(new Image(image));
    }

    /**
     * Combo boxes choosing among the choices given, or among the constants of an enum.
     */
    public static ComboBox<String> newComboBox(Object bean, String property, List<String> choices) {
        return newComboBox(UIUtil.<String>property(bean, property), choices);
    }

    public static ComboBox<String> newComboBox(Object bean, String property, String[] choices) {
        // The array is wrapped without copying, and newComboBox then copies it into the box's own
        // list.
        return newComboBox(bean, property, Arrays.asList(choices));
    }

    public static <E extends Enum<E>> ComboBox<E> newComboBox(Object bean, String property, Class<E> enumType) {
        return newComboBox(UIUtil.<E>property(bean, property), enumType);
    }

    public static <E extends Enum<E>> ComboBox<E> newComboBox(Property<E> property, Class<E> enumType) {
        // The constants appear in their declaration order.
        ComboBox<E> box = new ComboBox<>(FXCollections.observableArrayList(enumType.getEnumConstants()));
        return bind(box, box.valueProperty(), property);
    }

    public static ComboBox<String> newComboBox(Property<String> property, List<String> choices) {
        return newComboBox(property, choices, null);
    }

    public static ComboBox<String> newComboBox(Property<String> property, List<String> choices, EventHandler<ActionEvent> onAction) {
        ComboBox<String> box = new ComboBox<>(FXCollections.observableArrayList(choices));
        // Binding before setting the handler matters: a ComboBox fires its action whenever its
        // value changes, so the initial value from the binding does not reach the handler.
        bind(box, box.valueProperty(), property);
        box.setOnAction(onAction);
        return box;
    }

    /**
     * Color pickers.
     */
    public static ColorPicker newColorPicker(Object bean, String property) {
        return newColorPicker(UIUtil.<Color>property(bean, property));
    }

    public static ColorPicker newColorPicker(Property<Color> property) {
        ColorPicker picker = new ColorPicker();
        return bind(picker, picker.valueProperty(), property);
    }

    /**
     * Check boxes, titled, checked as given or as the property's value.
     */
    public static CheckBox newCheckBox(String id, String title, boolean selected) {
        CheckBox box = new CheckBox(title);
        box.setId(id);
        box.setSelected(selected);
        return box;
    }

    public static CheckBox newCheckBox(Object bean, String property) {
        // A null title shows the box with no text.
        return newCheckBox(null, bean, property);
    }

    public static CheckBox newCheckBox(String title, Object bean, String property) {
        return newCheckBox(title, UIUtil.<Boolean>property(bean, property));
    }

    public static CheckBox newCheckBox(String title, Property<Boolean> property) {
        CheckBox box = new CheckBox(title);
        return bind(box, box.selectedProperty(), property);
    }

    /**
     * The named property of the bean: its entry when the bean is a Map, its JavaBean property
     * otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> Property<T> property(Object bean, String name) {
        if (bean instanceof Map) {
            return new MapObjectProperty(bean, name);
        }
        try {
            // The builder needs both a getter and a setter. A read-only property also throws
            // NoSuchMethodException.
            return JavaBeanObjectPropertyBuilder.create().bean(bean).name(name).build();
        } catch (NoSuchMethodException e) {
            // This is rethrown unchecked so that the factories need no throws clause.
            throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + name, e);
        }
    }

    /**
     * Binds the control's value both ways to the property. A bidirectional binding references
     * its properties weakly only, so the control keeps the property from being collected.
     */
    private static <C extends Node, T> C bind(C control, Property<T> value, Property<T> property) {
        // At binding time the control takes the property's current value, not the reverse.
        value.bindBidirectional(property);
        // The key is always UIUtil.class, so binding the same control twice keeps only the later
        // property alive.
        control.getProperties().put(UIUtil.class, property);
        return control;
    }

    /**
     * Binds the field's text both ways to the Integer property, kept by the field as in bind.
     */
    private static TextField bindInteger(TextField field, Property<Integer> property) {
        // IntegerStringConverter turns empty or blank text into null.
        Bindings.bindBidirectional(field.textProperty(), property, new IntegerStringConverter());
        field.getProperties().put(UIUtil.class, property);
        return field;
    }
}
