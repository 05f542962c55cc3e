/*
 * Stands in for Android's platform SAX parser factory (org.apache.harmony.xml.parsers.SAXParserFactoryImpl,
 * over the native expat reader), which the host lacks: javax.xml.parsers.SAXParserFactory.newInstance() on the
 * JVM gives the JDK's parser, which reports no local names unless it is made namespace-aware, while Android's
 * reader processes namespaces from the start. This factory is the JDK's, namespace-aware from the start; the
 * build names it in the javax.xml.parsers.SAXParserFactory property of the test JVM.
 */
package standin.android;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class SaxParserFactory extends SAXParserFactory {

    private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

    public SaxParserFactory() {
        jdk.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        return jdk.newSAXParser();
    }


    @Override
    public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        jdk.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return jdk.getFeature(name);
    }
}
