package com.velvator.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.jexl2.JexlEngine;
import org.apache.commons.jexl2.MapContext;
import org.apache.commons.jexl2.UnifiedJEXL;

/**
 * One engine and one UnifiedJEXL, shared through getInstance; every call builds its own context
 * over the variables given.
 */
@SuppressWarnings("javadoc")
public class JEXLUtil
{
    private static final Logger log = Logger.getLogger(JEXLUtil.class.getName());

    private static final JEXLUtil instance = new JEXLUtil();

    /** What bugFixExpression puts in place of a blank line. */
    private static final String NEWLINE = "#{_jexl.newline(writer);}";

    private final JexlEngine jexl = new JexlEngine();

    private final UnifiedJEXL unified = new UnifiedJEXL(jexl);

    private JEXLUtil()
    {
    }

    /**
     * @return the shared instance
     */
    public static JEXLUtil getInstance()
    {
        return instance;
    }

    /**
     * Evaluates a JEXL expression.
     * @param expression
     * @param variables
     * @return the value of the expression
     */
    public Object eval(String expression, Map<String, Object> variables)
    {
        // The expression is parsed again on every call; nothing is cached.
        return jexl.createExpression(expression).evaluate(new MapContext(variables));
    }

    /**
     * Evaluates a UnifiedJEXL expression, such as "#{a.foo}" or "package ${name};".
     * @param expression
     * @param variables
     * @return the typed value of a lone #{...} or ${...}, otherwise the text
     */
    public Object evaluate1(String expression, Map<String, Object> variables)
    {
        return unified.parse(expression).evaluate(new MapContext(variables));
    }

    /**
     * Renders a template, with the bean under the name "bean".
     * @param template
     * @param bean
     * @return the rendered text, or null if the template can't be rendered
     */
    public String evaluate(String template, Object bean)
    {
        Map<String, Object> variables = new HashMap<String, Object>();
        variables.put("bean", bean);
        return evaluate(template, variables);
    }

    /**
     * Renders a template.
     * @param template
     * @param variables
     * @return the rendered text, or null if the template can't be rendered
     */
    public String evaluate(String template, Map<String, Object> variables)
    {
        return evaluate(template, variables, null);
    }

    /**
     * Renders a template: lines beginning with "##" are script, the other lines are
     * output with their ${...} and #{...} expressions, each ending as it does in the template.
     * @param template
     * @param variables
     * @param defaultValue
     * @return the rendered text, or defaultValue if the template can't be rendered
     */
    public String evaluate(String template, Map<String, Object> variables, String defaultValue)
    {
        // Only RuntimeException is caught, so a null template, a null variables map, a parse error
        // or a failing expression all give defaultValue.
        try
        {
            // UnifiedJEXL keeps a line break only after the first line and before a "##" line:
            // so a "##" line comes first, one closes each text line, and a blank line just
            // before a "##" line leaves its line break to that "##" line.
            String source = ("##\n" + bugFixExpression(template))
                    .replaceAll("(?m)^(?!\\h*##|" + Pattern.quote(NEWLINE) + "$).*\\n", "$0##\n")
                    .replaceAll("(?m)^" + Pattern.quote(NEWLINE) + "(?=\\n\\h*##)", "#{_jexl.noop();}");

            // The same writer is both the output and the variable "writer", so each
            // _jexl.newline(writer) call writes in place among the other output.
            StringWriter writer = new StringWriter();
            // Copied so that "_jexl" and "writer" never reach the caller's map; they replace any
            // caller variables of those names.
            Map<String, Object> context = new HashMap<String, Object>(variables);
            context.put("_jexl", this);
            context.put("writer", writer);
            // The "##" prefix must match the "##" lines the rewriting above inserts.
            unified.createTemplate("##", new StringReader(source)).evaluate(new MapContext(context), writer);
            return writer.toString();
        }
        catch(RuntimeException e)
        {
            // Logs the template as passed, not the rewritten source.
            log.log(Level.WARNING, "Template=" + template, e);
            return defaultValue;
        }
    }

    /**
     * Turns each tab into four spaces and each blank line into a newline call,
     * since UnifiedJEXL fails on a line shorter than its "##" prefix.
     * @param template
     * @return the template fixed
     */
    public String bugFixExpression(String template)
    {
        // Example: "a\n  \nb" becomes "a\n#{_jexl.newline(writer);}\nb". Only a blank line
        // followed by "\n" is replaced, so a blank last line without one stays.
        return template.replace("\t", "    ").replaceAll("(?m)^\\h*$(?=\\n)", Matcher.quoteReplacement(NEWLINE));
    }

    /**
     * Writes a line break; templates call it as _jexl.newline(writer).
     * @param writer
     * @throws IOException
     */
    public void newline(Writer writer) throws IOException
    {
        // Always "\n", whatever the platform's line separator.
        writer.write('\n');
    }

    /**
     * Does nothing; templates call it as _jexl.noop().
     */
    public void noop()
    {
    }
}
