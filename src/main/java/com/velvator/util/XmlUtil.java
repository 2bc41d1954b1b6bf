/*
 * Static helpers that read XML into DOM trees or SAX events, write DOM trees back out as indented
 * xml, html or text, run XSLT stylesheets over single files or whole directories, and query or
 * edit nodes through XPath and DOM calls. Every parse path turns off external general and
 * parameter entities, and the DOM and Xerces parsers also use the shared dtdResolver. DOM parsing
 * goes through one lazily created DocumentBuilderFactory that is reconfigured on each use. Output
 * goes through writeToResult, which builds an identity stylesheet for pretty printing and sets
 * doctype and output properties before transforming to a file or string. The write and translate
 * methods print failures instead of throwing them, and newDocument returns null on failure, while
 * the parse methods rethrow.
 */
package com.velvator.util;

import com.velvator.beans.JAXBUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 *
 * Utilities for XML file IO.
 *
 *
 *   public Document parseXmlFileToDocument ( filename )
 *   public void    translateDirectory     ( indir, outdir, xslfile, filter, parameters);
 *   public void    translateFile          ( infile, outfile, xslfile, parameters );
 */
public class XmlUtil  implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * One resolver instance is shared by every Xerces parser and DocumentBuilder created here, set
   * as their entity resolver.
   */
  private static DTDResolver   dtdResolver = new DTDResolver();
  /**
   * Created on the first getFactory call and kept for the life of the class; getFactory re-applies
   * its settings each time.
   */
  private static DocumentBuilderFactory factory = null;

  /**
   * Used both as the transformer indent amount and as the width of one level in
   * getIndentationChars.
   */
  static final int     SPACES_PER_INDENTATION = 4;
  static final int     BUFFER_EXPANSION_BYTES = 4096;
  /**
   * Parses a resource located through FileUtil with the Xerces DOM parser; external general and
   * parameter entities are turned off before parsing, and DTD lookups go to the shared resolver.
   * Parse errors propagate to the caller.
   */
  public static Document getHtmlDocument( String filename ) throws Exception
  {
      DOMParser parser = new DOMParser();
      parser.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      parser.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      parser.setEntityResolver( dtdResolver );
      parser.parse ( new InputSource ( FileUtil.getInputStream ( FileUtil.class, filename )) );
      return parser.getDocument ();
  }

  /**
   * Same parser setup as getHtmlDocument, reading the document from an in-memory string instead of
   * a located resource.
   */
  public static Document getHtmlDocumentFromText( String contents ) throws Exception
  {
      DOMParser parser = new DOMParser();
      parser.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      parser.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      parser.setEntityResolver( dtdResolver );
      parser.parse ( new InputSource ( new StringReader ( contents )  ) );
      return parser.getDocument ();
  }
  /**
   * Settings are re-applied on every call, not only at creation, so the shared factory stays
   * non-validating, keeps comments, leaves entity references unexpanded and refuses external
   * entities. If the parser rejects either feature, the ParserConfigurationException is wrapped as
   * an unchecked IllegalStateException.
   */
  private static DocumentBuilderFactory getFactory()
  {
      if (factory == null)
      {
          factory = DocumentBuilderFactory.newInstance();
      }
      factory.setNamespaceAware           ( false );
      factory.setValidating               ( false );
      factory.setIgnoringComments         ( false );
      factory.setExpandEntityReferences   ( false );
      factory.setIgnoringElementContentWhitespace(false);
      factory.setXIncludeAware            ( false );
      try
      {
          factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
          factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      }
      catch (ParserConfigurationException e)
      {
          throw new IllegalStateException( e );
      }
      return factory;
  }

  /**
   * parse xml file into dom tree and return the document
   */
  public static Document parseXmlFileToDocument(String filename) throws Exception
  {
      // On any failure the filename is written to standard error and the same exception rethrown,
      // so callers still see the original cause.
      try
      {
          return parseXmlToDocument ( new InputSource(FileUtil.getInputStream(FileUtil.class, filename)));
      }
      catch(Exception ex)
      {
          System.err.println("FAILED parseXmlToElement: " + filename);
          throw(ex);
      }
  }

  public static Document parseXmlToDocument ( URL url ) throws Exception
  {
      try
      {
          // Opening the URL and parsing share one try block, so network errors and parse errors
          // are both logged with the URL before being rethrown.
          return parseXmlToDocument ( new InputSource( url.openStream() ) );
      }
      catch(Exception ex)
      {
          System.err.println("FAILED parseXmlToElement: " + url);
          throw(ex);
      }
  }

  public static Document parseXmlToDocument(String contents) throws Exception
  {
      try
      {
          return parseXmlToDocument ( new InputSource( new StringReader(contents) ) );
      }
      catch(Exception ex)
      {
          // The whole input string is logged on failure, so a large document produces equally
          // large error output.
          System.err.println("FAILED parseXmlToElement: " + contents);
          throw(ex);
      }
  }

  /**
   * All DOM parsing funnels through here: a new builder per call from the shared factory, with the
   * shared resolver for DTD lookups.
   */
  public static Document parseXmlToDocument(InputSource iSource) throws Exception
  {
       DocumentBuilder builder =  getFactory().newDocumentBuilder();
       builder.setEntityResolver( dtdResolver );
       return builder.parse( iSource );
  }

  /**
   * Convenience wrappers over writeToFile that pass no stylesheet parameters and fix the output
   * method to xml, html or text.
   */
  public static void writeXmlToFile(
          String    filename,
          Document document )
  {
      writeToFile(filename, document, null, "xml");
  }

  public static void writeHtmlToFile(
          String    filename,
          Document document )
  {
      writeToFile(filename, document, null, "html");
  }

  public static void writeTextToFile(
          String    filename,
          Document document )
  {
      writeToFile(filename, document, null, "text");
  }

  /**
   * Writes the document to a file through writeToResult; transformation errors are printed, not
   * thrown, so a normal return does not prove the file was written.
   */
  public static void writeToFile(
          String    filename,
          Document document, Map<String,String> parameters, String methodName )
  {
      FileUtil.mkPath(filename);
      Result result = new StreamResult(new File(filename));
      writeToResult( result, document, parameters, methodName );
  }

  /**
   * Same pipeline as writeToFile but into a StringWriter; if the transform fails the message is
   * printed and whatever reached the writer, possibly an empty string, is returned.
   */
  public static String documentToText(
          Document document, Map<String,String> parameters, String methodName
          )
  {
      StringWriter writer = new StringWriter();
      Result result = new StreamResult( writer );
      writeToResult( result, document, parameters, methodName );
      return writer.toString();
  }

  private static void writeToResult(
          Result       result,
          Document     document, Map<String,String> parameters,String methodName
          )
  {
      try
      {
          // convert xml to stream source
          Source source= new DOMSource( document );
          // A new TransformerFactory per call; the transformer it builds runs the pretty-print
          // identity stylesheet rather than a plain copy.
          TransformerFactory tFactory       = TransformerFactory.newInstance();


          Transformer xformer = tFactory.newTransformer( getPrettyPrintStyleSheet(methodName,SPACES_PER_INDENTATION) );
          // These properties repeat what the stylesheet's xsl:output declares; the indent-amount
          // key is the Xalan-specific property name.
          xformer.setOutputProperty(javax.xml.transform.OutputKeys.METHOD, methodName);
          xformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
          xformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(SPACES_PER_INDENTATION) );

          // html output always gets a doctype: the HTML 4.0 Transitional public and system
          // identifiers when the document has none, otherwise whichever of the document's own
          // identifiers are non-null.
          if ( "html".equals(methodName) )
          {
              if ( document.getDoctype() == null) {
              	xformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_PUBLIC,"-//W3C//Dtd HTML 4.0 Transitional//EN");
              	xformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM,"http://www.w3.org/TR/REC-html40/loose.dtd");
              }
              else {
            	  if (document.getDoctype().getPublicId() != null) {
                	  xformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_PUBLIC,document.getDoctype().getPublicId());
              	  }
            	  if (document.getDoctype().getSystemId() != null) {
                	  xformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM,document.getDoctype().getSystemId());
              	  }
              }
          }
          else if ( "xml".equals(methodName) )
          {
              // xml output copies the document's doctype identifiers when present; a document
              // without a doctype is written with standalone set to yes in its declaration. The
              // text method takes neither branch.
              if ( document.getDoctype() != null)
          	  {
            	  if (document.getDoctype().getPublicId() != null) {
                	  xformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_PUBLIC,document.getDoctype().getPublicId());
            	  }
            	  if (document.getDoctype().getSystemId() != null) {
                	  xformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM,document.getDoctype().getSystemId());
            	  }
          	  }
              else {
            	  xformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
              }
          }


          // Each map entry is passed to the transformer as a stylesheet parameter of the same
          // name; a null map passes none.
          if (parameters != null) {
              for (Iterator<String> itr = parameters.keySet().iterator(); itr.hasNext();) {
                  String name = itr.next();
                  String value = parameters.get(name);
                  xformer.setParameter(name, value);
              }
          }
          xformer.transform( source, result );

      }
      catch (TransformerConfigurationException e)
      {
          // Both failure kinds are printed to standard output and swallowed; the method returns
          // normally either way.
          System.out.println( "TransformerConfigurationException: " + e );
      }
      catch (TransformerException e)
      {
          System.out.println( "TransformerException: " + e );
      }
  }



  /**
   * build an identity stylesheet that pretty prints the document.
   */
  private static Source getPrettyPrintStyleSheet(String method, int indent)
  {
      // The stylesheet copies every node and attribute unchanged; xsl:strip-space drops
      // whitespace-only text nodes first so the serializer's indentation does not stack on
      // whitespace already in the tree. For method html and indent 4 the output element reads
      // method='html' indent='yes' xalan:indent-amount='4'.
      String  stylesheet   = "<xsl:stylesheet xmlns:xsl='http://www.w3.org/1999/XSL/Transform' ";
               stylesheet += " version='2.0' ";
               stylesheet += " xmlns:xalan='http://xml.apache.org/xslt' ";
               stylesheet += " exclude-result-prefixes='xalan'>";
               stylesheet += " <xsl:output method='"+method+"' indent='yes' xalan:indent-amount='"+indent+"'/>";
				 stylesheet += "  <xsl:strip-space elements='*'/>";
               stylesheet += "  <xsl:template match='/'>";
               stylesheet += "    <xsl:apply-templates/>  </xsl:template>";
               stylesheet += "  <xsl:template match='node() | @*'>";
               stylesheet += "        <xsl:copy>";
               stylesheet += "          <xsl:apply-templates select='node() | @*'/>";
               stylesheet += "        </xsl:copy>";
               stylesheet += "  </xsl:template>";
               stylesheet += "</xsl:stylesheet>";
      // getBytes uses the platform default charset; for the xml, html and text methods used in
      // this class the built text is plain ASCII, so the charset does not change it.
      return  new StreamSource ( new ByteArrayInputStream(stylesheet.getBytes()) );
  }

  /**
   * Translates each file found under indir matching filter into the path FileWalker.getOutFilename
   * gives for it under outdir. The caller's params map is modified: infilename is overwritten with
   * the current file before each call and still holds the last one afterward, so the map must be
   * mutable and non-null.
   */
  public static void translateDirectory(
		  String      indir,
          String      outdir,
          String      xslfile,
          String      filter,
          Map<String,String> params ) throws Exception
  {
      List<String> filenames = FileWalker.find( indir, filter );
      for ( String filename : filenames ) {
         String outfile = FileWalker.getOutFilename ( indir, filename, outdir );
         params.put        ( "infilename", filename );
         // translateFile prints and swallows its own errors, so one failing file does not stop the
         // loop over the rest.
         translateFile ( filename, outfile, xslfile, params );
      }
  }


  /**
   * Parses infile, applies the stylesheet from xslfile with every non-null parameter, and writes
   * to outfile. Any exception from parsing through transforming is printed with the three paths
   * and swallowed; the finally block closes the file stream if one was opened.
   */
  public static void translateFile(
          String  infile,
          String  outfile,
          String  xslfile,
          Map<String,String> parameters
          )
  {
    FileOutputStream out = null;
    try
    {
      // no-output set to true, in any case, sends the result to a StringWriter that is discarded,
      // so the transform runs but outfile is never opened; FileUtil.mkPath is still called for it.
      boolean isNoOutput = "true".equalsIgnoreCase(parameters.get("no-output"));
      Document document = parseXmlFileToDocument ( infile );
      DOMSource source = new DOMSource( document );
      Source xsl  = new StreamSource( FileUtil.getInputStream ( FileUtil.class, xslfile ));
      FileUtil.mkPath( outfile );
      Result result = null;
      if (isNoOutput) {
    	  result = new StreamResult(new StringWriter());
      }
      else {
          out = new FileOutputStream(outfile);
          result = new StreamResult(out);
      }

      TransformerFactory tFactory = TransformerFactory.newInstance();
      Transformer xformer = tFactory.newTransformer(xsl);
      if (xformer == null)
      {
          throw( new Exception("Transformer: failed to create transformer:" + xslfile ) );
      }

      if (parameters != null) {
          for (String name : parameters.keySet()) {
              // Entries with null values are skipped here, whereas writeToResult passes every
              // entry.
              if (parameters.get(name) != null) {
                  xformer.setParameter(name, parameters.get(name));
              }
          }
      }
      xformer.transform ( source, result );
    }
    catch(Exception e)
    {
        System.out.println("ERROR: Translate: " + infile + ", " + xslfile + ", " + outfile );
        e.printStackTrace( System.out );
    }
    finally
    {
        try { if (out != null) out.close(); } catch (IOException e) { e.printStackTrace( System.out ); }
    }
  }

  /**
   * parse xml file and dispatch events to handler
   */
  public static void parseFromFile(
          String         filename
          , DefaultHandler handler
          )
  throws Exception
  {
      // createXMLReader picks the reader from the org.xml.sax.driver system property or the
      // platform default. The handler gets both content and error callbacks; with DefaultHandler's
      // defaults only fatal errors stop the parse, while errors and warnings are ignored unless
      // overridden.
      XMLReader xr = XMLReaderFactory.createXMLReader();
      disableExternalEntities ( xr );
      xr.setContentHandler ( handler );
      xr.setErrorHandler   ( handler );
      // FileReader decodes with the platform default charset, so the encoding named in the XML
      // declaration is not used for this input.
      xr.parse(
              new InputSource(
                      new FileReader ( filename )
              )
      );
  }


  /**
   * parse xml in data and dispatch events to handler
   */
  public static void parseFromText(
          String         data
          , DefaultHandler handler
          )
  throws Exception
  {
      // Same setup as parseFromFile, reading the document from the string.
      XMLReader xr = XMLReaderFactory.createXMLReader();
      disableExternalEntities ( xr );
      xr.setContentHandler ( handler );
      xr.setErrorHandler   ( handler );
      xr.parse(
              new InputSource(
                      new StringReader ( data )
              )
      );
  }

  /**
   * Both SAX parse methods call this before setting handlers; setFeature throws
   * SAXNotRecognizedException or SAXNotSupportedException if the reader lacks either feature.
   */
  private static void disableExternalEntities( XMLReader xr ) throws SAXException
  {
      xr.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      xr.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
  }

  /**
   * Returns an empty document with no root element, or null after printing the stack trace if the
   * factory cannot make a builder.
   */
  public static Document newDocument()
  {
      try
      {
          DocumentBuilder builder =  getFactory().newDocumentBuilder();
          builder.setEntityResolver( dtdResolver );
          return builder.newDocument();
      }
      catch (ParserConfigurationException e)
      {
          e.printStackTrace ();
          return null;
      }
  }

  /**
   * Builds a document whose doctype and root element both take qualifiedName, with no namespace on
   * the root; for qualifiedName html the result is an empty html element carrying that doctype.
   * Returns null on builder failure.
   */
  public static Document newDocument(String qualifiedName, String publicId, String systemId)
  {
      try
      {
          DocumentBuilder builder =  getFactory().newDocumentBuilder();
          builder.setEntityResolver( dtdResolver );
          DOMImplementation dom = builder.getDOMImplementation();
          DocumentType doctype = dom.createDocumentType(qualifiedName,publicId,systemId);
          return dom.createDocument(null,qualifiedName,doctype);
      }
      catch (ParserConfigurationException e)
      {
          e.printStackTrace ();
          return null;
      }
  }

  /**
   * Makes a throwaway empty document only to reach its DOMImplementation, then creates the
   * returned document with a namespaced root and no doctype; null carries through if the first
   * step failed.
   */
  public static Document newDocument(String qualifiedName, String namespaceURI)
  {
     Document document = newDocument();
     return document == null ? null : document.getImplementation().createDocument(namespaceURI, qualifiedName, null);
  }

  /**
   * Returns indent levels times four spaces; indent 3 gives 12 spaces and indent 0 an empty
   * buffer. A negative indent gives a negative StringBuffer capacity, which throws
   * NegativeArraySizeException.
   */
  public static StringBuffer getIndentationChars( int indent )
  {
      int numberOfSpaces = indent * SPACES_PER_INDENTATION;
      StringBuffer buf = new StringBuffer( numberOfSpaces );
      for ( int i = 0; i < numberOfSpaces; ++i )
      {
          buf.append(' ');
      }
      return buf;
  }

  /**
   * concatenate the text form of each child of the node
   */
  public static String getChildrenValue(Node node) throws Exception
  {
      StringBuffer buffer = new StringBuffer();
      if (node != null)
      {
          // Only direct children are walked; a null node or one with no children yields an empty
          // string.
          for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
          {
              buffer.append(toText(n));
          }
      }
      return buffer.toString();
  }

  /**
   * Delegates entirely to JAXBUtils.readString; the exact text form depends on that method.
   */
  public static String toText ( Node node ) throws Exception
  {
      return JAXBUtils.readString( node );
  }

  public static Node getNode(Node contextNode, String xpath) throws Exception
  {
      // A fresh XPathFactory and XPath per call; NODE yields the first match in document order, or
      // null when nothing matches.
      return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, contextNode, XPathConstants.NODE);
  }

  public static NodeList getNodeList(Node contextNode, String xpath) throws Exception
  {
      // Yields an empty NodeList, not null, when nothing matches.
      return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, contextNode, XPathConstants.NODESET);
  }

  public static String getNodeValue( Node contextNode, String xpath ) throws Exception
  {
      return getNodeValue(contextNode,xpath,null);
  }

  public static String getNodeValue( Node contextNode, String xpath, String defaultValue ) throws Exception
  {
      Node node = getNode ( contextNode, xpath );
      return ( (node == null || node.getNodeValue() == null ) ? defaultValue : node.getNodeValue() );
  }

  /**
   * Unlike getNodeValue, a missing node is logged to standard output and gives null, and a found
   * node's value is trimmed.
   */
  public static String getNodeString( Node contextNode, String xpath ) throws Exception
  {
      Node node = getNode ( contextNode, xpath );
      if ( node == null )
      {
          System.out.println ( "FYI: xpath not found: " + xpath + ", " + contextNode.getNodeName() );
          return null;
      }
      else
      {
          return node.getNodeValue().trim();
      }
  }

  /**
   * Returns the text content of the node and its descendants.
   * @param contextNode          Node to read, may be null
   * @return                     the text content, or an empty string for a null node
   */
  public static String getTextValue ( Node contextNode )
  {
	  if (contextNode == null) {
		  return( "" );
	  }
	  return( contextNode.getTextContent() );
  }

  /**
   * Returns the concatenated text content of all nodes in the list.
   * @param nodelist             Nodes to read
   */
  public static String getTextValue( NodeList nodelist )
  {
    // Each item goes through the single-node overload, so null items add nothing; items with text
    // a and b give ab, with no separator.
    StringBuffer value = new StringBuffer();
    for( int i=0; i<nodelist.getLength() ; i++ )
    {
      value.append( getTextValue( nodelist.item( i ) ) );
    }
    return( value.toString() );
  }

  /**
   * Replaces the content of the node with the given text.
   * @param contextNode          Node to update
   * @param text                 Text value
   */
  public static void setTextValue (Node contextNode, String text )
  {
	  	// Per DOM, setTextContent on an element removes all its children and adds one text node,
	  	// or none when the text is null or empty.
	  	contextNode.setTextContent(text);
  }

  /**
   * Reorders the element's children by one attribute's value, compared without regard to case.
   * Children are copied to an array first because the NodeList is live and would shift as nodes
   * are moved. Arrays.sort is stable, so ties such as b and B keep their original order. The
   * comparator reads the attribute from both children directly, so every child compared needs it.
   */
  public static void sortChildrenByAttribute( Element parent, final String name )
  {
      NodeList nodes = parent.getChildNodes();
      if ( nodes != null && nodes.getLength() > 0 )
      {
          Node[] children = new Node[nodes.getLength()];
          for( int i = 0; i < nodes.getLength(); ++i )
          {
              children[i] = nodes.item( i );
          }
          Arrays.sort
          (
              children
              , new Comparator<Node>()
              {
                  @Override
                  public int compare( Node o1, Node o2 )
                  {
                      NamedNodeMap map1 = o1.getAttributes();
                      NamedNodeMap map2 = o2.getAttributes();

                      Node n1 = map1.getNamedItem(name);
                      Node n2 = map2.getNamedItem(name);
                      return( n1.getNodeValue().compareToIgnoreCase( n2 .getNodeValue() ) );
                  }
                  // Defers to Object identity; it plays no part in the sort order.
                  @Override
                  public boolean equals( Object o2 )
                  {
                      return( super.equals(o2) );
                  }
              }
          );
          // re-append in sorted order; appendChild moves an existing child to the end
          for ( Node child : children )
          {
              parent.appendChild( child );
          }
      }
  }

}
