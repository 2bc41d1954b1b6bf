package com.velvator.util;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Compares two XML documents and prints the first one marked with the differences:
 * -{x} is only in the first, +{x} only in the second, and {{x}!={y}} is a value that differs.
 * Attributes print sorted by name in double quotes. The order of sibling elements does not count,
 * and elements and attributes match by namespace URI and local name, whatever their prefixes.
 * Namespace declarations (xmlns attributes) are printed but not compared.
 */
public class XmlComparator
{
    /**
     * There are no fields, so one instance serves all callers; the ignore marks live in each
     * call's parsed documents.
     */
    private static final XmlComparator instance = new XmlComparator();

    /** User data key that marks the nodes selected by an ignored XPath. */
    private static final String IGNORED = XmlComparator.class.getName() + ".ignored";

    private XmlComparator()
    {
    }

    /**
     * @return the shared instance; it keeps no state between calls
     */
    public static XmlComparator getInstance()
    {
        return instance;
    }

    /**
     * Compares the two documents and prints the first one marked with the differences. If they
     * are the same but only through their namespaces (their names are written with other
     * prefixes), the first text is printed as it was given.
     * @param out          stream the marked document is printed to
     * @param xml1         first document
     * @param xml2         second document
     * @param ignoreXPaths the keys are XPaths; the nodes they select in either document take no
     *                     part in the comparison and print as in the first document. The values
     *                     are not used.
     * @return true if the documents are the same
     */
    public boolean compareDom(PrintStream out, String xml1, String xml2, Map<String, String> ignoreXPaths) throws Exception
    {
        Document doc1 = XmlUtil.parseXmlToDocument(xml1);
        Document doc2 = XmlUtil.parseXmlToDocument(xml2);
        // Only the keys are read; a null map throws NullPointerException before anything is
        // printed.
        for (String xpath : ignoreXPaths.keySet())
        {
            for (Document doc : new Document[] { doc1, doc2 })
            {
                NodeList nodes = XmlUtil.getNodeList(doc, xpath);
                for (int i = 0; i < nodes.getLength(); i++)
                {
                    // Both documents are marked, so a node is skipped whichever side it is on;
                    // selected attributes are skipped too, since isCompared checks every node.
                    nodes.item(i).setUserData(IGNORED, Boolean.TRUE, null);
                }
            }
        }
        // Keyed by namespace, so <p:a xmlns:p="u"/> and <q:a xmlns:q="u"/> count as the same.
        boolean same = key(doc1, true).equals(key(doc2, true));
        // Equal by namespace but not by names as written: the first text prints unchanged.
        // Otherwise the output is rebuilt, with attributes sorted and comments and processing
        // instructions dropped.
        if (same && !key(doc1, false).equals(key(doc2, false)))
        {
            out.print(xml1);
        }
        else
        {
            StringBuilder buffer = new StringBuilder();
            compareChildren(doc1, doc2, buffer);
            out.print(buffer);
        }
        out.flush();
        return same;
    }

    /**
     * Prints node1 marked with its differences from node2, a node of the same kind and name.
     * A node compared with itself prints unmarked.
     */
    private static void compare(Node node1, Node node2, StringBuilder out)
    {
        // A CDATA section is a Text too, so it prints as escaped text without its CDATA markers.
        if (node1 instanceof Text)
        {
            String text1 = escape(node1.getNodeValue());
            String text2 = escape(node2.getNodeValue());
            out.append(text1.equals(text2) ? text1 : "{{" + text1 + "}!={" + text2 + "}}");
            return;
        }
        // Filled in attributes() order, which is sorted by name, so leftovers print as +{...} in
        // that order; two attributes that resolve to the same {uri}local keep only the last.
        Map<String, Node> attributes2 = new LinkedHashMap<String, Node>();
        for (Node attr2 : attributes(node2))
        {
            if (isCompared(attr2))
            {
                attributes2.put(name(attr2, true), attr2);
            }
        }
        // Printed with node1's name as written, prefix included.
        out.append('<').append(node1.getNodeName());
        for (Node attr1 : attributes(node1))
        {
            out.append(' ');
            if (!isCompared(attr1))
            {
                // Namespace declarations and ignored attributes print unmarked.
                out.append(text(attr1));
                continue;
            }
            // Removing each match leaves in attributes2 only the attributes node1 lacks.
            Node attr2 = attributes2.remove(name(attr1, true));
            if (attr2 == null)
            {
                out.append("-{").append(text(attr1)).append('}');
            }
            else if (!attr1.getNodeValue().equals(attr2.getNodeValue()))
            {
                out.append("{{").append(text(attr1)).append("}!={").append(text(attr2)).append("}}");
            }
            else
            {
                out.append(text(attr1));
            }
        }
        for (Node attr2 : attributes2.values())
        {
            out.append(" +{").append(text(attr2)).append('}');
        }
        out.append('>');
        compareChildren(node1, node2, out);
        out.append("</").append(node1.getNodeName()).append('>');
    }

    /**
     * Prints the children of parent1 marked with their differences from those of parent2. Each
     * child is paired first with an equal child, then with one of the same name, whatever their
     * order; the unpaired ones of parent1 print as removed where they stand, then those of parent2
     * as added.
     */
    private static void compareChildren(Node parent1, Node parent2, StringBuilder out)
    {
        // Keys are computed once per child, because key() walks the whole subtree and the pairing
        // loop below compares them many times.
        Map<Node, String> keys = new HashMap<Node, String>();
        List<Node> children1 = new ArrayList<Node>();
        List<Node> rest = new ArrayList<Node>();
        for (Node child : children(parent1))
        {
            if (isCompared(child))
            {
                children1.add(child);
                keys.put(child, key(child, true));
            }
        }
        for (Node child : children(parent2))
        {
            if (isCompared(child))
            {
                rest.add(child);
                keys.put(child, key(child, true));
            }
        }
        Map<Node, Node> pairs = new HashMap<Node, Node>();
        // Equal keys pair first, so an earlier child of the same name cannot take an equal child
        // further on. Example: [<b>1</b>, <b>2</b>] against [<b>2</b>, <b>1</b>] pairs 1 with 1
        // and 2 with 2, with no differences.
        for (boolean equal : new boolean[] { true, false })
        {
            for (Node child1 : children1)
            {
                if (pairs.containsKey(child1))
                {
                    continue;
                }
                for (Node child2 : rest)
                {
                    // Every text node's name resolves to "{}#text", so in the second pass unpaired
                    // texts pair in order and print as {{x}!={y}}.
                    if (equal
                            ? keys.get(child1).equals(keys.get(child2))
                            : name(child1, true).equals(name(child2, true)))
                    {
                        pairs.put(child1, child2);
                        // The break right after keeps this removal from disturbing the loop over
                        // rest.
                        rest.remove(child2);
                        break;
                    }
                }
            }
        }
        // Walks all of parent1's element and text children again, ignored ones included, so each
        // prints in its own place.
        for (Node child1 : children(parent1))
        {
            if (!isCompared(child1))
            {
                compare(child1, child1, out);
            }
            else if (pairs.containsKey(child1))
            {
                compare(child1, pairs.get(child1), out);
            }
            else
            {
                out.append("-{");
                compare(child1, child1, out);
                out.append('}');
            }
        }
        // What is left of parent2's children follows all of parent1's, with parent2's names as
        // written.
        for (Node child2 : rest)
        {
            out.append("+{");
            compare(child2, child2, out);
            out.append('}');
        }
    }

    /**
     * A text of the node's compared content with attributes and children sorted, so that two
     * nodes are the same when their keys are equal. Names are written by namespace URI and local
     * name, or as given.
     */
    private static String key(Node node, boolean byNamespace)
    {
        // Text is not trimmed, so whitespace-only text between elements counts as a child.
        if (node instanceof Text)
        {
            return escape(node.getNodeValue());
        }
        List<String> attributes = new ArrayList<String>();
        for (Node attr : attributes(node))
        {
            if (isCompared(attr))
            {
                // Escaped, so a quote inside a value cannot run into the next attribute in the
                // key.
                attributes.add(" " + name(attr, byNamespace) + "=\"" + escape(attr.getNodeValue()) + "\"");
            }
        }
        List<String> children = new ArrayList<String>();
        for (Node child : children(node))
        {
            if (isCompared(child))
            {
                children.add(key(child, byNamespace));
            }
        }
        // Sorting makes attribute and child order irrelevant. Example, by name as written: <x
        // b="2" a="1"><y/>t</x> gives <x a="1" b="2"><y></>t</>.
        Collections.sort(attributes);
        Collections.sort(children);
        return "<" + name(node, byNamespace) + String.join("", attributes) + ">" + String.join("", children) + "</>";
    }

    /**
     * The name as given, or by namespace as {uri}local: the prefix is resolved through the xmlns
     * attributes in scope, since XmlUtil's parser is not namespace aware. An attribute without a
     * prefix has no namespace; an undeclared prefix stays as written.
     */
    private static String name(Node node, boolean byNamespace)
    {
        // Examples: "p:a" under xmlns:p="urn:x" gives {urn:x}a; "a" under xmlns="urn:d" gives
        // {urn:d}a, and with no default namespace {}a; attribute "id" stays id; undeclared "q:a"
        // stays q:a.
        String name = node.getNodeName();
        int colon = name.indexOf(':');
        if (!byNamespace || (colon < 0 && node instanceof Attr))
        {
            return name;
        }
        String declaration = colon < 0 ? "xmlns" : "xmlns:" + name.substring(0, colon);
        // An attribute's prefix is resolved from its owner element upward.
        Node scope = node instanceof Attr ? ((Attr) node).getOwnerElement() : node;
        // The walk stops at the Document, which is not an Element.
        for (; scope instanceof Element; scope = scope.getParentNode())
        {
            if (((Element) scope).hasAttribute(declaration))
            {
                return "{" + ((Element) scope).getAttribute(declaration) + "}" + name.substring(colon + 1);
            }
        }
        return colon < 0 ? "{}" + name : name;
    }

    /**
     * Whether the node takes part in the comparison: not selected by an ignored XPath, and not a
     * namespace declaration.
     */
    private static boolean isCompared(Node node)
    {
        String name = node.getNodeName();
        // A marked element drops out with its whole subtree, since its children are never visited.
        return node.getUserData(IGNORED) == null
                && !(node instanceof Attr && (name.equals("xmlns") || name.startsWith("xmlns:")));
    }

    /** The element and text children, in document order. */
    private static List<Node> children(Node parent)
    {
        List<Node> children = new ArrayList<Node>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
        {
            // Comments and processing instructions take no part and are not printed.
            if (child instanceof Element || child instanceof Text)
            {
                children.add(child);
            }
        }
        return children;
    }

    /** The attributes sorted by name; none for a node that is not an element. */
    private static List<Node> attributes(Node node)
    {
        List<Node> attributes = new ArrayList<Node>();
        NamedNodeMap map = node.getAttributes();
        // Nodes that are not elements have no attribute map, hence the null test.
        for (int i = 0; map != null && i < map.getLength(); i++)
        {
            attributes.add(map.item(i));
        }
        // Sorted by name as written, prefix included.
        attributes.sort(Comparator.comparing(Node::getNodeName));
        return attributes;
    }

    private static String text(Node attr)
    {
        return attr.getNodeName() + "=\"" + escape(attr.getNodeValue()) + "\"";
    }

    private static String escape(String value)
    {
        // "&" goes first so the entities added after it are not escaped again: "<" becomes "&lt;",
        // not "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
